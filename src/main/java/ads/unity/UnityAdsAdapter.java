/*
 * Wraps Unity Ads operations behind one interface: debug and initialization setup, status queries,
 * loading and showing ads with Unity listener types, and token retrieval.
 */
package ads.unity;

import ads.internal.LoadListener;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.TokenConfiguration;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.ads.UnityAdsShowOptions;

public interface UnityAdsAdapter {
    void setDebugMode(boolean debugMode);

    String getVersion();

    boolean isInitialized();

    boolean isSupported();

    void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener);

    /**
     * Takes this package's own LoadListener, whereas loadAdWithCallback takes Unity's
     * IUnityAdsLoadListener directly.
     */
    void loadAdWithListener(String placementId, UnityAdsLoadOptions options, LoadListener listener);

    void loadAdWithCallback(String placementId, UnityAdsLoadOptions options, IUnityAdsLoadListener listener);

    void showAd(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener);

    boolean isAvailable();

    String getToken();

    void requestToken(TokenConfiguration configuration, IUnityAdsTokenListener listener);

    /**
     * Unlike requestToken, this takes no TokenConfiguration. getToken instead returns the token as
     * a String without a listener.
     */
    void fetchToken(IUnityAdsTokenListener listener);
}
