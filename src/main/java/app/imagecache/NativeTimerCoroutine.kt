package app.imagecache

class NativeTimerCoroutine(
    val delay: Long,
    val nativeTimerManager: NativeTimerManager,
    val id: String
) {
  suspend fun runTimer() {
    kotlinx.coroutines.delay(delay)
    // Cancellation during delay skips both the callback and this cleanup.
    nativeTimerManager.callbacks.get(id)?.let {
      nativeTimerManager.jsEngine.evaluate(it)
    }

    nativeTimerManager.timers.remove(id)
    nativeTimerManager.callbacks.remove(id)

  }
}
