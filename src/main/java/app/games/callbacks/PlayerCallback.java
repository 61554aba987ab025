/*
 * Completes a task with a single PlayerEntity copied from the first row of loaded player data, or
 * with null when there are no rows. Codes 0 and 3 succeed, with the flag true for 3. Any other
 * code fails the task and closes the holder.
 */
package app.games.callbacks;

import app.games.core.BufferResult;
import app.games.core.PlayerListBuffer;
import app.games.core.TaskErrorHelper;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.tasks.TaskCompletionSource;

final class PlayerCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;

    PlayerCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onPlayersLoaded(DataHolder dataHolder) {
        int statusCode = dataHolder.getStatusCode();
        if (statusCode == 0 || statusCode == 3) {
            PlayerListBuffer playerBuffer = new PlayerListBuffer(dataHolder);
            PlayerEntity playerEntity = null;
            try {
                if (playerBuffer.getCount() > 0) {
                    // PlayerEntity copies the row, so the entity stays usable after the buffer is
                    // released below.
                    playerEntity = new PlayerEntity(playerBuffer.get(0));
                }
            } finally {
                // The release sits in finally so the buffer is freed even if copying the row
                // throws. The success path does not close the holder separately.
                playerBuffer.release();
            }
            completionSource.trySetResult(new BufferResult(playerEntity, statusCode == 3));
            return;
        }
        TaskErrorHelper.failTask(completionSource, statusCode);
        dataHolder.close();
    }
}
