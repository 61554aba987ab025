/*
 * Lets JavaScript run native timers: each id maps to a launched job and a callback script, which
 * NativeTimerCoroutine clears and then evaluates after the delay.
 */
package app.imagecache

import app.js.JsEngine
import com.hyprmx.android.sdk.utility.HyprMXLog
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NativeTimerManager(val jsEngine: JsEngine, val scope: CoroutineScope) :
    NativeTimer {
  init {
    // Registering under HYPRNativeTimer exposes these timer methods to scripts in the engine.
    jsEngine.addJavascriptInterface("HYPRNativeTimer", this)
  }

  val timers = HashMap<String, Job?>()
  val callbacks = HashMap<String, String>()

  override fun startNativeTimer(id: String, delay: Long, callback: String) {
    HyprMXLog.d("HyprMXNativeTimer", "startNativeTimer($id, $delay)")
    callbacks[id] = callback
    timers[id] = scope.launch {
      NativeTimerCoroutine(delay, this@NativeTimerManager, id).runTimer()
    }
  }

  override fun stopTimer(id: String) {
    HyprMXLog.d("HyprMXNativeTimer", "stopTimer($id)")
    timers[id]?.cancel()
    timers[id] = null
  }

  /**
   * Restarts with a new delay, reusing the callback stored by startNativeTimer.
   */
  override fun updateTimer(id: String, delay: Long) {
    HyprMXLog.d("HyprMXNativeTimer", "updateTimer($id, $delay)")
    timers[id]?.cancel()
    timers[id] = scope.launch {
      NativeTimerCoroutine(delay, this@NativeTimerManager, id).runTimer()
    }
  }
}
