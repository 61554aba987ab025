/*
 * Completes a task with a SnapshotMetadataEntity copied from the first row of loaded metadata, or
 * with null when there are none. Only code 0 succeeds here: unlike the buffer callbacks, code 3
 * fails the task like any other non-zero code, and the holder is closed on that path.
 */
package app.games.callbacks;

import app.games.core.TaskErrorHelper;
import app.games.snapshots.SavedGameMetadataBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.tasks.TaskCompletionSource;

final class SnapshotMetadataCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;

    SnapshotMetadataCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onSnapshotMetadataLoaded(DataHolder dataHolder) {
        int statusCode = dataHolder.getStatusCode();
        if (statusCode != 0) {
            TaskErrorHelper.failTask(completionSource, statusCode);
            dataHolder.close();
            return;
        }
        SnapshotMetadataEntity snapshotMetadataEntity = null;
        // The entity is copied before the try closes the buffer, so the task receives no open
        // buffer.
        try (SavedGameMetadataBuffer snapMetaBuffer = new SavedGameMetadataBuffer(dataHolder)) {
            if (snapMetaBuffer.getCount() > 0) {
                SnapshotMetadata snapshotMetadata = snapMetaBuffer.get(0);
                snapshotMetadataEntity = new SnapshotMetadataEntity(snapshotMetadata);
            }
        }
        completionSource.trySetResult(snapshotMetadataEntity);
    }
}
