package ads.internal;

import kotlin.coroutines.Continuation;

/**
 * SAM for fetching by key.
 */
public interface NamedFetch {
    /**
     * The key selects what to fetch; the result follows the suspend convention.
     */
    Object fetchNamed(String key, Continuation continuation);
}
