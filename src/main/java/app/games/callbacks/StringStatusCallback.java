package app.games.callbacks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class StringStatusCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;

    StringStatusCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onStatusWithString(Status status, String result) {
        // Success is judged by the Status, not by a raw code. On success the task completes with
        // result; on failure the status becomes an ApiException.
        if (status.isSuccess()) {
            completionSource.trySetResult(result);
        } else {
            // Reading this static makes sure BannerHolder is initialized.
            int initMarker = BannerHolder.initMarker;
            completionSource.trySetException(ApiExceptionUtil.fromStatus(status));
        }
    }
}
