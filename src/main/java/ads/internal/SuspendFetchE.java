package ads.internal;

import kotlin.coroutines.Continuation;

/**
 * SAM for suspend fetches without parameters.
 */
public interface SuspendFetchE {
    /**
     * Returns the result directly or the coroutine suspension marker.
     */
    Object fetch(Continuation continuation);
}
