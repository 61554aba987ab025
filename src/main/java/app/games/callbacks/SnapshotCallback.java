/*
 * Turns snapshot-open notifications into task results. A plain open yields a
 * SnapshotResults.Success holding one SnapshotEntity. Code 4002 with metadata fails the task with
 * a SnapshotResults.Error carrying that metadata. A conflict yields a Success holding a
 * SnapshotResults.Conflict built from two metadata rows and three contents.
 */
package app.games.callbacks;

import app.games.core.SnapshotResults;
import app.games.core.StatusUtils;
import app.games.core.TaskErrorHelper;
import app.games.snapshots.SavedGameMetadataBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.tasks.TaskCompletionSource;

final class SnapshotCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;

    SnapshotCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onSnapshotOpened(DataHolder dataHolder, Contents contents) {
        int statusCode = dataHolder.getStatusCode();
        // The buffer is read before the status is checked because the 4002 path needs the metadata
        // from the first row.
        SnapshotEntity snapshotEntity = null;
        // No explicit dataHolder.close() follows on any path; the only close in this method is the
        // buffer's, at the end of the try.
        try (SavedGameMetadataBuffer snapMetaBuffer = new SavedGameMetadataBuffer(dataHolder)) {
            if (snapMetaBuffer.getCount() > 0) {
                SnapshotMetadataEntity snapshotMetadataEntity = new SnapshotMetadataEntity(snapMetaBuffer.get(0));
                snapshotEntity = new SnapshotEntity(snapshotMetadataEntity, new SnapshotContentsEntity(contents));
            }
        }
        if (statusCode != 0) {
            // Example: code 4002 with one metadata row takes the else branch. Code 4002 with no
            // rows, or any other non-zero code, goes to failTask.
            if (statusCode != 4002 || snapshotEntity == null || snapshotEntity.getMetadata() == null) {
                TaskErrorHelper.failTask(completionSource, statusCode);
                return;
            } else {
                completionSource.trySetException(new SnapshotResults.Error(StatusUtils.forCode(4002), snapshotEntity.getMetadata()));
                return;
            }
        }
        // Code 0 with no rows still succeeds, with a null snapshot inside the Success.
        completionSource.trySetResult(new SnapshotResults.Success(snapshotEntity, null));
    }

    @Override
    public final void onSnapshotConflict(DataHolder dataHolder, String conflictId, Contents contents, Contents contents2, Contents resolutionContents) {
        SnapshotEntity snapshotEntity = null;
        SnapshotEntity snapshotEntity2 = null;
        try (SavedGameMetadataBuffer snapMetaBuffer = new SavedGameMetadataBuffer(dataHolder)) {
            // Fewer than two rows, a null conflictId or null resolutionContents complete the task
            // with null rather than failing it.
            if (snapMetaBuffer.getCount() < 2 || conflictId == null || resolutionContents == null) {
                completionSource.trySetResult(null);
                return;
            }
            // Row 0 pairs with contents and row 1 with contents2. Rows after the second are not
            // read.
            snapshotEntity = new SnapshotEntity(new SnapshotMetadataEntity(snapMetaBuffer.get(0)), new SnapshotContentsEntity(contents));
            snapshotEntity2 = new SnapshotEntity(new SnapshotMetadataEntity(snapMetaBuffer.get(1)), new SnapshotContentsEntity(contents2));
        }
        // The conflict holds both snapshots, conflictId and resolutionContents. It is returned
        // inside a Success with no plain snapshot.
        SnapshotResults.Conflict conflict = new SnapshotResults.Conflict(snapshotEntity, conflictId, snapshotEntity2, new SnapshotContentsEntity(resolutionContents));
        completionSource.trySetResult(new SnapshotResults.Success(null, conflict));
    }
}
