package ads.internal;

import kotlin.coroutines.Continuation;

/**
 * SAM for suspend tasks without parameters.
 */
public interface SuspendTask {
    /**
     * Runs for its effect; completion is reported by return or through the continuation.
     */
    Object run(Continuation continuation);
}
