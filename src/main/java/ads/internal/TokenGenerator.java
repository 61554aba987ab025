/*
 * Declares one continuation-taking token call that takes an int, a configuration and a token
 * listener.
 */
package ads.internal;

import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.TokenConfiguration;

import kotlin.coroutines.Continuation;

/**
 * SAM for generating a token.
 */
public interface TokenGenerator {
    Object generateToken(int n, TokenConfiguration tokenConfiguration, IUnityAdsTokenListener iUnityAdsTokenListener, Continuation continuation);
}
