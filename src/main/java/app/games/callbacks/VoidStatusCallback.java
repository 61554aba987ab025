package app.games.callbacks;

import app.games.core.TaskErrorHelper;
import com.google.android.gms.tasks.TaskCompletionSource;

final class VoidStatusCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;

    VoidStatusCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void zzt(int i) {
        // Code 0 completes the task with null, and every other code fails it. zzt carries no
        // payload.
        if (i != 0) {
            TaskErrorHelper.failTask(completionSource, i);
        } else {
            completionSource.trySetResult(null);
        }
    }
}
