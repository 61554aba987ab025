/*
 * Completes a task with a SavedGameMetadataBuffer over the loaded DataHolder. Codes 0 and 3
 * succeed, with the BufferResult flag set only for 3. Any other code fails the task through
 * TaskErrorHelper and closes the holder.
 */
package app.games.callbacks;

import app.games.core.BufferResult;
import app.games.core.TaskErrorHelper;
import app.games.snapshots.SavedGameMetadataBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

final class MetadataBufferCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;

    MetadataBufferCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onSnapshotMetadataListLoaded(DataHolder dataHolder) {
        int statusCode = dataHolder.getStatusCode();
        boolean stale = statusCode == 3;
        if (statusCode != 0 && !stale) {
            TaskErrorHelper.failTask(completionSource, statusCode);
            dataHolder.close();
            return;
        }
        // The holder is left open here because the buffer in the result wraps it.
        BufferResult result = new BufferResult(new SavedGameMetadataBuffer(dataHolder), stale);
        completionSource.trySetResult(result);
    }
}
