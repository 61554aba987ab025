package ads.internal;

import kotlin.coroutines.Continuation;

import xe.j_2;

/**
 * SAM for a suspend fetch by string and key.
 */
public interface ConfigFetch {
    /**
     * Suspend-style; the j_2 key goes with the string on every fetch.
     */
    Object fetchConfig(String str, j_2 key, Continuation continuation);
}
