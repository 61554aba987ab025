/*
 * Serves as the base for callbacks that report through a ResultHolder instead of a task. The
 * holder is checked non-null at construction, and deliverResult forwards a value to its setResult.
 */
package app.games.callbacks;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.Preconditions;

abstract class HolderResultCallback<T> extends NoOpCallbacks {
    private final BaseImplementation.ResultHolder<T> holder;

    HolderResultCallback(BaseImplementation.ResultHolder<T> resultHolder) {
        this.holder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
    }

    final void deliverResult(T t) {
        holder.setResult(t);
    }
}
