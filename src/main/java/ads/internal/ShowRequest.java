/*
 * Declares one continuation-taking show call that takes a campaign, three strings, an options map
 * and an adapter-registered flag.
 */
package ads.internal;

import java.util.Map;

import kotlin.coroutines.Continuation;

import model.UnityAdsCampaign;

/**
 * SAM for show request.
 */
public interface ShowRequest {
    Object show(UnityAdsCampaign unityAdsCampaign, String str, String str2, String unitySdkVersion, Map unitySdkOptions, boolean adapterRegistered, Continuation continuation);
}
