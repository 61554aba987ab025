/*
 * Sets up ad-quality tracking for one ad request, once per request id. The manager's pending-ads
 * map is the guard: nothing happens if the id is already a key there. If the manager has a store,
 * the method posts an init event, saves a JSON payload under the id, and puts the stored value (or
 * null) into the pending map. It then reports a listener failure when the unit needs a newer SDK,
 * and records a diagnostic. Because the id goes into the pending map before the listener call, a
 * later run for the same id is skipped while that entry stays.
 */
package app.adapters;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdQualityInitAction extends BaseTask {
    public final AdQualityState state;

    public AdQualityInitAction(AdQualityState state) {
        this.state = state;
    }

    @Override
    public void run() {
        if (!AdQualityUtils.pendingAds(this.state.manager).containsKey(this.state.unit.request.id)) {
            AdQualityStore store = this.state.manager.store;
            // When the manager has no store, the id is never added to the pending map, so a later
            // run of this task tries again.
            if (store != null) {
                EventBus.post(new InitEvent(store, this.state.unit.request.id, AdQualityStatus.DEFAULT));
                JSONObject payload = AdQualityUtils.buildPayload(this.state.manager, this.state.unit);
                try {
                    // A JSONException here is ignored, so the payload is stored without this flag
                    // rather than not stored at all.
                    payload.put(StringFog.decrypt("", ""), false);
                } catch (JSONException ignored) {
                }
                AdQualityUtils.payloads(this.state.manager).put(this.state.unit.request.id, payload);
                CachedAd cached = store.load(this.state.unit.request.id);
                // The pending entry is null both when the store has nothing for this id and when
                // extract yields null.
                String value = cached != null ? cached.extract(cached.payload) : null;
                AdQualityUtils.pendingAds(this.state.manager).put(this.state.unit.request.id, value);
                AdUnit unit = this.state.unit;
                boolean requiresNewerSdk;
                // The unit's details are read while holding the unit's lock; only the boolean
                // result is used after the lock is released.
                synchronized (unit) {
                    requiresNewerSdk = unit.details.requiresNewerSdk();
                }
                if (requiresNewerSdk) {
                    ((InitFailureCallback)this.state.manager.initListener()).adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, Texts.join("", "", new StringBuilder().append(this.state.unit.request.name).append(StringFog.decrypt("", "")).append(this.state.unit.details.describe()).append(StringFog.decrypt("", "")).append(this.state.unit.summary())));
                }

                Diagnostics.record(StringFog.decrypt("", ""), value, (String)null, true, true, false);
            }
        }

    }
}
