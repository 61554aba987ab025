/*
 * Completes a task with one ProfileEntity built from the first row of loaded profile data, or with
 * null when the buffer is empty. Code 10003 passes the task to owner.retry, codes 0 and 3 succeed
 * with 3 flagged, and other codes fail the task. The holder is closed on the retry and failure
 * paths.
 */
package app.games.callbacks;

import app.games.core.BufferResult;
import app.games.core.TaskErrorHelper;
import app.games.data.ProfileBuffer;
import app.games.data.ProfileEntity;
import app.games.data.ProfileEntry;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

final class RetryingBufferCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;
    final BannerHolder owner;

    RetryingBufferCallback(BannerHolder owner, TaskCompletionSource completionSource) {
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.completionSource = completionSource;
    }

    @Override
    public final void onProfileLoaded(DataHolder dataHolder) {
        int statusCode = dataHolder.getStatusCode();
        // The task is not completed on this path. owner.retry gets the same completion source, and
        // the holder is closed after the hand-off.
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
        ProfileEntity profileEntity = null;
        // The ProfileEntity is built inside the try, before the buffer closes, and only from the
        // first row; extra rows are ignored.
        try (ProfileBuffer profileBuffer = new ProfileBuffer(dataHolder)) {
            if (profileBuffer.getCount() > 0) {
                ProfileEntry profileEntry = profileBuffer.get(0);
                profileEntity = new ProfileEntity(profileEntry);
            }
        }
        BufferResult result = new BufferResult(profileEntity, stale);
        completionSource.trySetResult(result);
    }
}
