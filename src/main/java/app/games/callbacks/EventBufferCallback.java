/*
 * Completes a task with an EventBuffer over the loaded DataHolder. Code 0 or 3 succeeds, with
 * stale true only for 3 and passed as the BufferResult flag. Any other code fails the task and
 * closes the holder.
 */
package app.games.callbacks;

import app.games.core.BufferResult;
import app.games.core.TaskErrorHelper;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.event.EventBuffer;
import com.google.android.gms.tasks.TaskCompletionSource;

final class EventBufferCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;

    EventBufferCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onEventsLoaded(DataHolder dataHolder) {
        int statusCode = dataHolder.getStatusCode();
        boolean stale = statusCode == 3;
        if (statusCode != 0 && !stale) {
            TaskErrorHelper.failTask(completionSource, statusCode);
            dataHolder.close();
            return;
        }
        // On success the holder is not closed; the EventBuffer in the result keeps it for the
        // task's receiver.
        BufferResult buffer = new BufferResult(new EventBuffer(dataHolder), stale);
        completionSource.trySetResult(buffer);
    }
}
