/*
 * Holds a fixed source and a campaign that starts null and can be replaced later. The campaign
 * field is volatile, so a write is visible to readers on other threads.
 */
package ads.internal;

import model.UnityAdsCampaign;

import xe.j_2;

public final class LoadHolder {
    private final j_2 source;
    private volatile UnityAdsCampaign cachedValue;

    public LoadHolder(j_2 source) {
        this.source = source;
    }

    public final UnityAdsCampaign getCachedValue() {
        return cachedValue;
    }

    public final j_2 getSource() {
        return source;
    }

    public final void setCachedValue(UnityAdsCampaign unityAdsCampaign) {
        cachedValue = unityAdsCampaign;
    }
}
