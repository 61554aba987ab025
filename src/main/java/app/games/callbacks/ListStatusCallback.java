/*
 * Completes a task with a PairResult when the Status succeeds, and with an ApiException built from
 * the Status when it does not. The success check uses the Status object, not a raw code.
 */
package app.games.callbacks;

import app.games.results.ListUtils;
import app.games.results.PairResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

final class ListStatusCallback extends NoOpCallbacks {
    private final TaskCompletionSource completionSource;

    ListStatusCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onStatusWithStringList(Status status, String str, List list) {
        if (status.isSuccess()) {
            // The string and the list are stored together. The list passes through
            // ListUtils.fromList before it is stored.
            completionSource.trySetResult(new PairResult(str, ListUtils.fromList(list)));
        } else {
            // Reading this static makes sure BannerHolder is initialized.
            int initMarker = BannerHolder.initMarker;
            completionSource.trySetException(ApiExceptionUtil.fromStatus(status));
        }
    }
}
