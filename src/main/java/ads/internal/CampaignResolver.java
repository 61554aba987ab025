package ads.internal;

import model.UnityAdsCampaign;

/**
 * SAM for resolving a campaign from a string.
 */
public interface CampaignResolver {
    /**
     * Synchronous; the campaign is resolved from the given string alone.
     */
    UnityAdsCampaign resolveCampaign(String unlockCode);
}
