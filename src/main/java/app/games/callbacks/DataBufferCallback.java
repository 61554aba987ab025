/*
 * Completes a task with a DataHolderResult built from a DataHolder when its code is 0 or 5, and
 * fails it through TaskErrorHelper otherwise. Unlike the buffer callbacks, it closes the holder on
 * both paths and passes no flag.
 */
package app.games.callbacks;

import app.games.core.TaskErrorHelper;
import app.games.data.DataHolderResult;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

final class DataBufferCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;

    DataBufferCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onHolderResultLoaded(DataHolder dataHolder) {
        int statusCode = dataHolder.getStatusCode();
        if (statusCode == 0 || statusCode == 5) {
            try {
                completionSource.trySetResult(new DataHolderResult(dataHolder));
            } finally {
                // This runs even if building the result throws, so the holder is closed before
                // this method returns in every case. Whatever DataHolderResult keeps is used after
                // that close.
                dataHolder.close();
            }
        } else {
            TaskErrorHelper.failTask(completionSource, statusCode);
            dataHolder.close();
        }
    }
}
