/*
 * Completes a task with a PlayerListBuffer over loaded player data, whether the data arrives
 * through onPlayersLoaded or onPlayerListLoaded. Code 10003 passes the task to owner.retry and
 * closes the holder. Codes 0 and 3 succeed, with 3 flagged; other codes fail the task and close
 * the holder.
 */
package app.games.callbacks;

import app.games.core.BufferResult;
import app.games.core.PlayerListBuffer;
import app.games.core.TaskErrorHelper;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

final class PlayerBufferCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;
    final BannerHolder owner;

    PlayerBufferCallback(BannerHolder owner, TaskCompletionSource completionSource) {
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.completionSource = completionSource;
    }

    @Override
    public final void onPlayersLoaded(DataHolder dataHolder) {
        int statusCode = dataHolder.getStatusCode();
        if (statusCode == 10003) {
            owner.retry(completionSource);
            dataHolder.close();
            return;
        }
        boolean stale = statusCode == 3;
        if (statusCode != 0 && !stale) {
            TaskErrorHelper.failTask(completionSource, statusCode);
            dataHolder.close();
            return;
        }
        // On success the holder is left open inside the returned buffer.
        BufferResult result = new BufferResult(new PlayerListBuffer(dataHolder), stale);
        completionSource.trySetResult(result);
    }

    @Override
    public final void onPlayerListLoaded(DataHolder dataHolder) {
        // Both notifications share one path, so either one triggers the same retry, flag and
        // failure handling.
        onPlayersLoaded(dataHolder);
    }
}
