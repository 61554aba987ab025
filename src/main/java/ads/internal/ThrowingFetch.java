package ads.internal;

import errors.AdException;

import kotlin.coroutines.Continuation;

import proto.VersionInfo;

/**
 * SAM for fetches that may fail with AdException.
 */
public interface ThrowingFetch {
    /**
     * Can fail with the checked AdException, which callers must catch or declare.
     */
    Object fetchOrThrow(VersionInfo versionInfo, Continuation continuation) throws AdException;
}
