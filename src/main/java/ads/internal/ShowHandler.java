/*
 * Declares a continuation-taking show for a campaign, plus a synchronous step that prepares a show
 * from a campaign and show options.
 */
package ads.internal;

import model.UnityAdsCampaign;

import com.unity3d.ads.UnityAdsShowOptions;

import Ce.h_2;

import kotlin.coroutines.Continuation;

/**
 * Show operations for a campaign.
 */
public interface ShowHandler {
    Object show(UnityAdsCampaign unityAdsCampaign, Continuation continuation);

    h_2 prepareShow(UnityAdsCampaign campaign, UnityAdsShowOptions showOptions);
}
