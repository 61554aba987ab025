package sdk.core;

import pe.a_2;

/**
 * Exposes a provider value and identifying name and version strings for an adapter.
 */
public interface AdapterInfo {
    a_2 getMediationProvider();

    String getAdapterVersion();

    String getName();

    String getVersion();
}
