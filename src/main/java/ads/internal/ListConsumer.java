package ads.internal;

import model.UnityAdsCampaign;

import java.util.List;

/**
 * SAM for consuming a list and current campaign.
 */
public interface ListConsumer {
    /**
     * The list is raw, so its element type is not checked at compile time.
     */
    void accept(List list, UnityAdsCampaign unityAdsCampaign);
}
