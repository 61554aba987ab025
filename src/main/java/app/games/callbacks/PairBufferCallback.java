/*
 * Completes a task with a SnapshotPair in a BufferResult, built from a snapshot holder and a
 * profile holder. The status comes from the second holder only. Code 10003 hands the task to
 * owner.retry instead of completing it, codes 0 and 3 succeed, and other codes fail the task. Both
 * holders are closed on the retry and failure paths.
 */
package app.games.callbacks;

import app.games.core.BufferResult;
import app.games.core.SnapshotPair;
import app.games.core.TaskErrorHelper;
import app.games.data.ProfileBuffer;
import app.games.data.Snapshot2;
import app.games.data.SnapshotBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

final class PairBufferCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;
    final BannerHolder owner;

    PairBufferCallback(BannerHolder owner, TaskCompletionSource completionSource) {
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.completionSource = completionSource;
    }

    @Override
    public final void onSnapshotPairLoaded(DataHolder dataHolder, DataHolder dataHolder2) {
        int statusCode = dataHolder2.getStatusCode();
        // This method does not complete the task on this path; owner.retry receives the same
        // completion source.
        if (statusCode == 10003) {
            owner.retry(completionSource);
            dataHolder.close();
            dataHolder2.close();
            return;
        }
        boolean stale = statusCode == 3;
        if (statusCode != 0 && !stale) {
            TaskErrorHelper.failTask(completionSource, statusCode);
            dataHolder.close();
            dataHolder2.close();
            return;
        }
        Snapshot2 snapshot = null;
        // Only the first row of the first holder is read. It is frozen inside the try, so the copy
        // is taken before the buffer closes; with no rows the snapshot stays null.
        try (SnapshotBuffer snapshotBuffer = new SnapshotBuffer(dataHolder)) {
            if (snapshotBuffer.getCount() > 0) {
                snapshot = ((Snapshot2) ((Snapshot2) snapshotBuffer.get(0)).freeze());
            }
        }
        // The second holder stays open inside the ProfileBuffer handed to the task.
        BufferResult result = new BufferResult(new SnapshotPair(snapshot, new ProfileBuffer(dataHolder2)), stale);
        completionSource.trySetResult(result);
    }
}
