/*
 * Completes a task with null when the operation code is 0 or 3003, and fails it through
 * TaskErrorHelper otherwise. The two success codes are not told apart, and the string is not read.
 */
package app.games.callbacks;

import app.games.core.TaskErrorHelper;
import com.google.android.gms.tasks.TaskCompletionSource;

final class VoidResultCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;

    VoidResultCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onOperationResult(int statusCode, String str) {
        if (statusCode != 0 && statusCode != 3003) {
            TaskErrorHelper.failTask(completionSource, statusCode);
        } else {
            completionSource.trySetResult(null);
        }
    }
}
