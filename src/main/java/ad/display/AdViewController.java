/*
 * Declares the controls for one ad view. It adds the view and state delegate contracts to load,
 * show, pause, resume, dismiss and finish operations, to readiness and visibility queries, and to
 * setters for URL, size, mute and progress.
 */
package ad.display;

import java.util.ArrayList;

import delegate.StateDelegate;
import delegate.ViewDelegate;

public interface AdViewController extends ViewDelegate, StateDelegate {
	boolean isReady();

	boolean isLoaded();

	boolean isAdVisible();

	void reloadAd();

	void setSize(int width, int height);

	void setUrl(String runtimeUrl);

	void setMuted(boolean muted);

	void setProgress(int seconds);

	void startTimer();

	void onItemsUpdated(final ArrayList startTimeSeconds, int clipId);

	void onRenderStart();

	void onRenderEnd();

	void onPageFinished();

	void onLoadComplete();

	void loadAd();

	void showAd();

	void dismissAd();

	void pauseAd();

	void resumeAd();

	void finishAd();

	String getUrl();
}
