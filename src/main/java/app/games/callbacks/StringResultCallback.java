package app.games.callbacks;

import app.games.core.TaskErrorHelper;
import com.google.android.gms.tasks.TaskCompletionSource;

final class StringResultCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;

    StringResultCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onStringResult(int i, String str) {
        // Only code 0 completes the task with str. Any other code fails it, and str is dropped.
        if (i == 0) {
            completionSource.trySetResult(str);
        } else {
            TaskErrorHelper.failTask(completionSource, i);
        }
    }
}
