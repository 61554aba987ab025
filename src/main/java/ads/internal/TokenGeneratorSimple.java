/*
 * Declares one continuation-taking token call that takes an int and a configuration, with no
 * listener.
 */
package ads.internal;

import com.unity3d.ads.TokenConfiguration;

import kotlin.coroutines.Continuation;

/**
 * SAM for generating a token.
 */
public interface TokenGeneratorSimple {
    Object generateToken(int n, TokenConfiguration tokenConfiguration, Continuation continuation);
}
