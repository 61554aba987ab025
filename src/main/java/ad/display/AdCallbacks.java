/*
 * Declares the callbacks an ad display reports through. Only onAdLoaded and onAdReady are
 * abstract, so an implementer must supply those two and may override any of the others.
 */
package ad.display;

import ae.G_2;
import fe.e_2;

/**
 * Ad callbacks. Unless stated otherwise, a callback does nothing by default and returns {@link G_2#a}.
 */
public interface AdCallbacks {
	/**
	 * Has no default body, so every implementer must handle it. It takes the placement name and an
	 * e_2 value.
	 */
	Object onAdLoaded(String placementName, e_2 continuation);

	default Object onAdFailed(String placementName, int errorCode, String error, AdFailure failure) {
		return G_2.a;
	}

	default Object onAdDisplayed(boolean flag, e_2 continuation) {
		return G_2.a;
	}

	default Object onAdProgress(int progress, e_2 continuation) {
		return G_2.a;
	}

	default Object onAdEvent(DismissAction dismissAction) {
		return G_2.a;
	}

	default Object onAdTimeout(int timeout, SetVolumeAction setVolumeAction) {
		return G_2.a;
	}

	default Object onAdClosed(boolean flag, e_2 continuation) {
		return G_2.a;
	}

	default Object onAdClicked(ResetViewAction resetViewAction) {
		return G_2.a;
	}

	default Object onAdReward(AdReward adReward) {
		return G_2.a;
	}

	default Object onAdImpression(SyncSessionAction syncSessionAction) {
		return G_2.a;
	}

	/**
	 * Like onAdLoaded, this is abstract and receives an e_2 value.
	 */
	Object onAdReady(boolean flag, e_2 continuation);

	default Object onAdError(String message, ResultWrapper resultWrapper) {
		return G_2.a;
	}
}
