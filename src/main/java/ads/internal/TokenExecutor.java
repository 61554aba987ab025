package ads.internal;

import kotlin.coroutines.Continuation;

import model.UnityAdsCampaign;

import ze.N_2;

/**
 * SAM for executing a task for a campaign.
 */
public interface TokenExecutor {
    /**
     * Suspend-style; the N_2 comes first, then the campaign.
     */
    Object execute(N_2 scope, UnityAdsCampaign unityAdsCampaign, Continuation continuation);
}
