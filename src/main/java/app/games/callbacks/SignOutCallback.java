/*
 * Answers the zzj notification by passing a Status for code 0 through deliverResult to the
 * ResultHolder given at construction.
 */
package app.games.callbacks;

import app.games.core.StatusUtils;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

final class SignOutCallback extends HolderResultCallback<Status> {
    SignOutCallback(BaseImplementation.ResultHolder<Status> holder) {
        super(holder);
    }

    @Override
    public final void zzj() {
        deliverResult(StatusUtils.forCode(0));
    }
}
