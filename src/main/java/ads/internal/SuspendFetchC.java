package ads.internal;

import kotlin.coroutines.Continuation;

/**
 * SAM for suspend fetches without parameters.
 */
public interface SuspendFetchC {
    /**
     * Suspend-style; another distinct type with FetchAction's shape.
     */
    Object fetch(Continuation continuation);
}
