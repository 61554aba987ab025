package ads.internal;

import kotlin.coroutines.Continuation;

import model.UnityAdsCampaign;

import java.util.List;

/**
 * SAM taking a campaign together with a string and a list.
 */
public interface CampaignSender {
    /**
     * The list is raw; the value comes back directly or through the continuation.
     */
    Object sendCampaign(UnityAdsCampaign unityAdsCampaign, String str, List list, Continuation continuation);
}
