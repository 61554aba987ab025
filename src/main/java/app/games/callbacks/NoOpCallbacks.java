/*
 * Overrides the GamesCallbacks notifications listed here with empty bodies. Each concrete callback
 * then overrides only the one or two notifications it answers and ignores the rest. The task-based
 * callbacks in this package extend it, and so does HolderResultCallback.
 */
package app.games.callbacks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;

import java.util.List;

public abstract class NoOpCallbacks extends GamesCallbacks {
    @Override
    public void onEventsLoaded(DataHolder dataHolder) {
    }

    @Override
    public void onPlayersLoaded(DataHolder dataHolder) {
    }

    @Override
    public void onStringResult(int statusCode, String result) {
    }

    @Override
    public void onStatusWithString(Status status, String str) {
    }

    @Override
    public void onPlayerListLoaded(DataHolder dataHolder) {
    }

    @Override
    public void onHolderResultLoaded(DataHolder dataHolder) {
    }

    @Override
    public void onSnapshotOpened(DataHolder dataHolder, Contents contents) {
    }

    @Override
    public void onStatusWithStringList(Status status, String str, List list) {
    }

    @Override
    public void onOperationResult(int statusCode, String str) {
    }

    @Override
    public void onProfileLoaded(DataHolder dataHolder) {
    }

    @Override
    public void onSnapshotConflict(DataHolder dataHolder, String str, Contents contents, Contents contents2, Contents contents3) {
    }

    @Override
    public void onSnapshotMetadataListLoaded(DataHolder dataHolder) {
    }

    @Override
    public void onPlayerStatsLoaded(DataHolder dataHolder) {
    }

    @Override
    public void onSnapshotMetadataLoaded(DataHolder dataHolder) {
    }

    @Override
    public void onSnapshotPairLoaded(DataHolder dataHolder, DataHolder dataHolder2) {
    }

    @Override
    public void onSnapshotBufferLoaded(DataHolder dataHolder) {
    }

    @Override
    public void onAchievementsLoaded(DataHolder dataHolder) {
    }

    @Override
    public void zzj() {
    }

    @Override
    public void zzt(int statusCode) {
    }
}
