package ads.internal;

import kotlin.coroutines.Continuation;

/**
 * SAM for suspend fetches without parameters.
 */
public interface SuspendFetchB {
    /**
     * Returns the value or the suspension marker; a distinct type from the other fetches.
     */
    Object fetch(Continuation continuation);
}
