package ads.internal;

import kotlin.coroutines.Continuation;

/**
 * SAM for suspend fetch without parameters.
 */
public interface SuspendSupplier {
    /**
     * Returns the value directly, or the suspension marker when it must wait.
     */
    Object supply(Continuation continuation);
}
