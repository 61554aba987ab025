package ads.internal;

import kotlin.coroutines.Continuation;

/**
 * SAM for suspend fetches without parameters.
 */
public interface SuspendFetchAlt {
    /**
     * Same shape as FetchAction, but a distinct type that is not interchangeable.
     */
    Object fetch(Continuation continuation);
}
