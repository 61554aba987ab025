/*
 * Implements AdInitializer by running an InitializeAdCoroutine, built from the context and
 * endpoint, on the background dispatcher through withContext.
 */
package app.imagecache;

import android.content.Context;

import coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;

public final class DefaultInitializer implements AdInitializer {
   @Override
   public final Object initialize(final Context appContext, final String endpoint, Continuation<? super Unit> continuation) {
      Object result = BuildersKt.withContext(Dispatchers.background(), new InitializeAdCoroutine(appContext, endpoint, null), continuation);
      // The suspension marker must go back unchanged so the caller is resumed later; otherwise the
      // call finished and reports Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
