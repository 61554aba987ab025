package ads.internal;

import config.ConfigResult;

/**
 * SAM for creating a bundle lazily.
 */
public interface BundleSupplier {
    /**
     * Synchronous; each invoke returns a ConfigResult without suspending.
     */
    ConfigResult invoke();
}
