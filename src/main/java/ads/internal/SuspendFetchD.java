package ads.internal;

import kotlin.coroutines.Continuation;

/**
 * SAM for suspend fetches without parameters.
 */
public interface SuspendFetchD {
    /**
     * Suspend-style; a distinct type with the same shape as FetchAction.
     */
    Object fetch(Continuation continuation);
}
