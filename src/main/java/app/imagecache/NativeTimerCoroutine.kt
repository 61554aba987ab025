package app.imagecache

class NativeTimerCoroutine(
    val delay: Long,
    val nativeTimerManager: NativeTimerManager,
    val id: String
) {
  suspend fun runTimer() {
    kotlinx.coroutines.delay(delay)
    // Cancellation during delay skips both the callback and this cleanup.
    val callback = nativeTimerManager.callbacks.get(id)
    // Cleared before the callback runs, so a timer that the callback restarts under this id stays.
    nativeTimerManager.timers.remove(id)
    nativeTimerManager.callbacks.remove(id)
    callback?.let {
      nativeTimerManager.jsEngine.evaluate(it)
    }

  }
}
