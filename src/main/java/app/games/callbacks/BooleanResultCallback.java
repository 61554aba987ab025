/*
 * Turns an operation's status code into a Boolean task result: code 0 completes it with false,
 * code 3003 with true, and any other code fails it through TaskErrorHelper. The string argument is
 * not read.
 */
package app.games.callbacks;

import app.games.core.TaskErrorHelper;
import com.google.android.gms.tasks.TaskCompletionSource;

final class BooleanResultCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;

    BooleanResultCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onOperationResult(int statusCode, String str) {
        if (statusCode != 0 && statusCode != 3003) {
            TaskErrorHelper.failTask(completionSource, statusCode);
        } else {
            completionSource.trySetResult(statusCode == 3003);
        }
    }
}
