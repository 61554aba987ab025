/*
 * Completes a task with the achievements a DataHolder carries. Codes 0 and 3 succeed: the holder
 * is wrapped in an AchievementBuffer inside a BufferResult whose flag is true only for 3. Any
 * other code fails the task through TaskErrorHelper and closes the holder.
 */
package app.games.callbacks;

import app.games.core.BufferResult;
import app.games.core.TaskErrorHelper;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.TaskCompletionSource;

final class AchievementBufferCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;

    AchievementBufferCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onAchievementsLoaded(DataHolder dataHolder) {
        int statusCode = dataHolder.getStatusCode();
        if (statusCode != 0 && statusCode != 3) {
            TaskErrorHelper.failTask(completionSource, statusCode);
            dataHolder.close();
            return;
        }
        // The holder is not closed on this path; it stays inside the buffer handed to the task.
        BufferResult result = new BufferResult(new AchievementBuffer(dataHolder), statusCode == 3);
        // trySetResult does nothing if the task is already complete, so a repeated notification
        // does not throw.
        completionSource.trySetResult(result);
    }
}
