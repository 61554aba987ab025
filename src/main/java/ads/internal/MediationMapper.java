package ads.internal;

import com.unity3d.ads.MediationInfo;

/**
 * SAM for mapping mediation info to a result model.
 */
public interface MediationMapper {
    /**
     * Synchronous mapping from one MediationInfo to a MediationResult.
     */
    proto.MediationResult mapMediation(MediationInfo mediationInfo);
}
