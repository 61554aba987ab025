/*
 * Adapts a ResultHolder to BaseGmsClient sign-out callbacks. A delivered result and a failed
 * result both call onSignOutComplete, so the content of the status never changes the outcome.
 */
package app.games.callbacks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.BaseGmsClient;

final class SignOutResultHolder implements BaseImplementation.ResultHolder {
    final BaseGmsClient.SignOutCallbacks signOutCallbacks;

    SignOutResultHolder(BaseGmsClient.SignOutCallbacks signOutCallbacks) {
        this.signOutCallbacks = signOutCallbacks;
    }

    @Override
    public final void setFailedResult(Status status) {
        signOutCallbacks.onSignOutComplete();
    }

    @Override
    public final void setResult(Object obj) {
        // The cast throws ClassCastException if anything other than a Status is delivered.
        Status status = (Status) obj;
        signOutCallbacks.onSignOutComplete();
    }
}
