/*
 * Completes a task with a SnapshotBuffer over the whole loaded DataHolder, where
 * SnapshotBufferCallback freezes only the first row. Codes 0 and 3 succeed, with the flag true for
 * 3; other codes fail the task.
 */
package app.games.callbacks;

import app.games.core.BufferResult;
import app.games.core.TaskErrorHelper;
import app.games.data.SnapshotBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

final class GameBufferCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;

    GameBufferCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onSnapshotBufferLoaded(DataHolder dataHolder) {
        int statusCode = dataHolder.getStatusCode();
        boolean stale = statusCode == 3;
        // The holder is closed only on failure. On success it stays inside the returned buffer.
        if (statusCode != 0 && !stale) {
            TaskErrorHelper.failTask(completionSource, statusCode);
            dataHolder.close();
            return;
        }
        BufferResult result = new BufferResult(new SnapshotBuffer(dataHolder), stale);
        completionSource.trySetResult(result);
    }
}
