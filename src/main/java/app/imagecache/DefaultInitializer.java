package app.imagecache;

import android.content.Context;

import runtime.Unit;
import intrinsics.CoroutineIntrinsics;
import coroutines.CoroutineBuilders;
import coroutines.Dispatchers;
import kotlin.coroutines.Continuation;

public final class DefaultInitializer implements AdInitializer {
   @Override
   public final Object initialize(final Context appContext, final String endpoint, Continuation<? super kotlin.Unit> continuation) {
      // Runs initialisation on the background dispatcher.
      Object result = CoroutineBuilders.runInContext(Dispatchers.background(), new InitializeAdCoroutine(appContext, endpoint, null), continuation);
      // Passes the suspended marker through so the caller suspends. A synchronous finish yields
      // Unit, and the result is dropped.
      return result == CoroutineIntrinsics.suspendedMarker() ? result : Unit.INSTANCE;
   }
}
