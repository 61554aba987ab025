/*
 * Completes a task with the first snapshot from a loaded buffer, frozen into a standalone copy, or
 * with null when there are no rows. Codes 0 and 3 succeed, with the BufferResult flag set for 3.
 * Other codes fail the task and close the holder.
 */
package app.games.callbacks;

import app.games.core.BufferResult;
import app.games.core.TaskErrorHelper;
import app.games.data.Snapshot2;
import app.games.data.SnapshotBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

final class SnapshotBufferCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;

    SnapshotBufferCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onSnapshotBufferLoaded(DataHolder dataHolder) {
        int statusCode = dataHolder.getStatusCode();
        boolean stale = statusCode == 3;
        if (statusCode != 0 && !stale) {
            TaskErrorHelper.failTask(completionSource, statusCode);
            dataHolder.close();
            return;
        }
        Snapshot2 snapshot = null;
        // Freezing happens inside the try while the buffer is open. The try then closes the
        // buffer, so only the frozen copy reaches the task.
        try (SnapshotBuffer snapshotBuffer = new SnapshotBuffer(dataHolder)) {
            if (snapshotBuffer.getCount() > 0) {
                snapshot = ((Snapshot2) ((Snapshot2) snapshotBuffer.get(0)).freeze());
            }
        }
        BufferResult result = new BufferResult(snapshot, stale);
        completionSource.trySetResult(result);
    }
}
