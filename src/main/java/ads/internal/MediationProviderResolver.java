/*
 * Maps a mediation network name to a provider enum. A null name gives UNSPECIFIED, and a non-null
 * name that no check matches gives CUSTOM.
 */
package ads.internal;

import proto.MediationProvider;

/**
 * Maps a mediation name to a provider value.
 */
public final class MediationProviderResolver implements ProviderResolver {
    @Override
    public MediationProvider resolveProvider(String value) {
        if (value != null) {
            MediationProvider provider = null;

            // Checks run in this order and the first match wins, so a name that passes both the
            // first check and a later one maps by the first. The first check uses a different
            // helper from the rest.
            if (we.r_2.U(value, "AppLovinSdk", true)) {
                provider = MediationProvider.MEDIATION_PROVIDER_MAX;
            } else if (we.r_2.J(value, "AdMob", true)) {
                provider = MediationProvider.MEDIATION_PROVIDER_ADMOB;
            } else if (we.r_2.J(value, "MAX", true)) {
                provider = MediationProvider.MEDIATION_PROVIDER_MAX;
            } else if (we.r_2.J(value, "ironSource", true)) {
                provider = MediationProvider.MEDIATION_PROVIDER_LEVELPLAY;
            } else {
                provider = MediationProvider.MEDIATION_PROVIDER_CUSTOM;
            }

            if (provider != null) {
                return provider;
            }
        }
        return MediationProvider.MEDIATION_PROVIDER_UNSPECIFIED;
    }
}
