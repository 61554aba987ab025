package ads.internal;

import com.unity3d.ads.TokenConfiguration;

import kotlin.coroutines.Continuation;

/**
 * SAM for fetching a token with a configuration.
 */
public interface TokenFetch {
   Object fetchToken(int n, TokenConfiguration argument, Continuation continuation);

   public abstract static class TokenDefaults {
      // Substitutes a null configuration when it is marked in the mask.
      public static Object fetchTokenWithDefaults(TokenFetch target, int mId, TokenConfiguration mMeta, Continuation continuation, int mask, Object superMarker) {
         TokenFetch instance = target;
         // A non-null superMarker always throws before fetchToken is called.
         if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
         } else {
            // Mask bit 2 replaces the configuration with null; mask 0 passes mMeta unchanged, and
            // other bits are ignored.
            TokenConfiguration configuration = (mask & 2) != 0 ? null : mMeta;
            return instance.fetchToken(mId, configuration, continuation);
         }
      }
   }
}
