package app.games.callbacks;

import app.games.core.TaskErrorHelper;
import com.google.android.gms.tasks.TaskCompletionSource;

final class StringResultCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;

    StringResultCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onStringResult(int statusCode, String result) {
        // Only code 0 completes the task with result. Any other code fails it, and result is
        // dropped.
        if (statusCode == 0) {
            completionSource.trySetResult(result);
        } else {
            TaskErrorHelper.failTask(completionSource, statusCode);
        }
    }
}
