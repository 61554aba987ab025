package sdk.core;

import protocol.ContextData;

/**
 * Single accessor that yields a ContextData value.
 */
public interface ContextProvider {
    ContextData getContext();
}
