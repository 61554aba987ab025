/*
 * Declares a continuation-taking invoke call and a static helper that fills in omitted arguments
 * before delegating to that call.
 */
package ads.internal;

import kotlin.coroutines.Continuation;

import model.UnityAdsCampaign;

import org.json.JSONArray;

import pe.q_2;

/**
 * SAM for invoking with optional arguments.
 */
public interface InvokeOptions {
   Object invoke(String str, UnityAdsCampaign unityAdsCampaign, JSONArray args, int timeoutMs, int maxRetries, Boolean includeMeta, q_2 showOptions, Continuation continuation);

   public abstract static class InvokeDefaults {
      // Substitutes default values for the arguments flagged in the mask.
      public static Object invokeWithDefaults(InvokeOptions target, String mId, UnityAdsCampaign mMeta, JSONArray args, int timeoutMs, int maxRetries, Boolean includeMeta, q_2 showOptions, Continuation continuation, int mask, Object superMarker) {
         InvokeOptions instance = target;
         // A non-null marker is rejected outright, before any argument is looked at.
         if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
         } else {
            // Mask bits 16, 32 and 64 mark the retry count, meta flag and show options as omitted.
            // For example, mask 48 gives Integer.MAX_VALUE retries and a null meta flag, while
            // showOptions passes through unchanged. Other mask bits are ignored.
            int retries = (mask & 16) != 0 ? Integer.MAX_VALUE : maxRetries;
            Boolean meta = (mask & 32) != 0 ? null : includeMeta;
            q_2 options = (mask & 64) != 0 ? null : showOptions;
            return instance.invoke(mId, mMeta, args, timeoutMs, retries, meta, options, continuation);
         }
      }
   }
}
