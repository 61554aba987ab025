package ads.internal;

import kotlin.coroutines.Continuation;

import proto.VersionInfo;

/**
 * SAM for a suspend fetch keyed by VersionInfo.
 */
public interface VersionFetch {
    /**
     * Suspend-style; the VersionInfo keys which value is fetched.
     */
    Object fetchVersion(VersionInfo versionInfo, Continuation continuation);
}
