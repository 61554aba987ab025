/*
 * Answers the zzt notification. Code 0 completes the task with null, and any non-zero code fails
 * it through TaskErrorHelper with that code.
 */
package app.games.callbacks;

import app.games.core.TaskErrorHelper;
import com.google.android.gms.tasks.TaskCompletionSource;

final class VoidStatusCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;

    VoidStatusCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void zzt(int statusCode) {
        if (statusCode != 0) {
            TaskErrorHelper.failTask(completionSource, statusCode);
        } else {
            completionSource.trySetResult(null);
        }
    }
}
