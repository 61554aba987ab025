package ads.internal;

import com.unity3d.ads.MediationInfo;

/**
 * SAM for adapter lookup by mediation info.
 */
public interface AdapterMapper {
    /**
     * Synchronous lookup of a MediationAdapter for the given mediation info.
     */
    MediationAdapter mapAdapter(MediationInfo mediationInfo);
}
