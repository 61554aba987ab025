package app.games.callbacks;

import app.games.core.TaskErrorHelper;
import com.google.android.gms.tasks.TaskCompletionSource;

final class BooleanResultCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;

    BooleanResultCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onOperationResult(int i, String str) {
        // Codes 0 and 3003 both complete the task, with true only for 3003. Any other code fails
        // it, and str is ignored.
        if (i != 0 && i != 3003) {
            TaskErrorHelper.failTask(completionSource, i);
        } else {
            completionSource.trySetResult(i == 3003);
        }
    }
}
