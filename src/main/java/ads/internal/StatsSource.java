package ads.internal;

import kotlin.coroutines.Continuation;

import model.StatsParams;

import java.util.Map;

/**
 * Source of stats data and the current stats map.
 */
public interface StatsSource {
   /**
    * Synchronous snapshot; the fetch methods below may suspend instead.
    */
   Map currentStats();

   Object fetchStats(StatsParams params, Continuation continuation);

   Object fetchStatsFlag(StatsParams params, boolean flag, Continuation continuation);

   public abstract static class StatsDefaults {
      // Substitutes the default flag when it is marked in the mask.
      public static Object fetchStatsWithDefaults(StatsSource target, StatsParams mId, boolean mMeta, Continuation continuation, int mask, Object superMarker) {
         StatsSource instance = target;
         if (superMarker != null) {
            // A non-null superMarker always throws, and no fetch is made.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
         } else {
            // Only mask bit 2 counts here, and it sets the flag to false. Example: mask 2 passes
            // false whatever mMeta holds.
            boolean flag = (mask & 2) != 0 ? false : mMeta;
            return instance.fetchStatsFlag(mId, flag, continuation);
         }
      }
   }
}
