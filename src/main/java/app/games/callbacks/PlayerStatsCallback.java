/*
 * Completes a task with one PlayerStatsEntity taken from the first row of loaded stats, or with
 * null if there are none. Codes 0 and 3 succeed, with the BufferResult flag true only for 3. Other
 * codes fail the task and close the holder.
 */
package app.games.callbacks;

import app.games.core.BufferResult;
import app.games.core.TaskErrorHelper;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.stats.PlayerStatsBuffer;
import com.google.android.gms.games.stats.PlayerStatsEntity;
import com.google.android.gms.tasks.TaskCompletionSource;

final class PlayerStatsCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;

    PlayerStatsCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onPlayerStatsLoaded(DataHolder dataHolder) {
        int statusCode = dataHolder.getStatusCode();
        if (statusCode != 0 && statusCode != 3) {
            TaskErrorHelper.failTask(completionSource, statusCode);
            dataHolder.close();
            return;
        }
        PlayerStatsEntity playerStatsEntity = null;
        boolean stale = false;
        // The try closes the buffer once the first row has been copied into a PlayerStatsEntity,
        // so the result holds no open buffer.
        try (PlayerStatsBuffer statsBuffer = new PlayerStatsBuffer(dataHolder)) {
            if (statsBuffer.getCount() > 0) {
                playerStatsEntity = new PlayerStatsEntity(statsBuffer.get(0));
            }
        }
        // The flag is set after the buffer closes. This order does not change its value, which
        // depends only on statusCode.
        if (statusCode == 3) {
            stale = true;
        }
        BufferResult result = new BufferResult(playerStatsEntity, stale);
        completionSource.trySetResult(result);
    }
}
