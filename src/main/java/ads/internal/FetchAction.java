package ads.internal;

import kotlin.coroutines.Continuation;

/**
 * SAM for a suspending fetch.
 */
public interface FetchAction {
    /**
     * Returns the result directly, or the suspension marker when it suspends.
     */
    Object fetch(Continuation continuation);
}
