package ads.internal;

import kotlin.coroutines.Continuation;

/**
 * SAM for suspend fetch returning a value.
 */
public interface SuspendFetch {
    /**
     * Returns the fetched value or the coroutine suspension marker.
     */
    Object fetch(Continuation continuation);
}
