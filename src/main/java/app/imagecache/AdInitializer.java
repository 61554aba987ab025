/*
 * Declares one suspending initialization call that takes an application context and an endpoint
 * string.
 */
package app.imagecache;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AdInitializer {
   Object initialize(Context appContext, String endpoint, Continuation<? super Unit> continuation);
}
