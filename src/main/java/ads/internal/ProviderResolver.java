package ads.internal;

import proto.MediationProvider;

/**
 * SAM mapping a mediation name to a provider value.
 */
public interface ProviderResolver {
    /**
     * The name may be null; MediationProviderResolver maps null to UNSPECIFIED.
     */
    MediationProvider resolveProvider(String networkName);
}
