/*
 * Receives the outcome of a load, either a loaded campaign or an error.
 */
package ads.internal;

import com.unity3d.ads.UnityAdsError;

import model.UnityAdsCampaign;

/**
 * Listener for load results.
 */
public interface LoadListener {
    void onAdLoaded(UnityAdsCampaign unityAdsCampaign);

    void onAdLoadFail(UnityAdsError unityAdsError);
}
