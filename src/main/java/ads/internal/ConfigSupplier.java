package ads.internal;

import proto.ConfigModel;

/**
 * SAM interface for supplying ConfigModel.
 */
public interface ConfigSupplier {
    /**
     * Synchronous; yields the ConfigModel with no arguments and no suspension.
     */
    ConfigModel invoke();
}
