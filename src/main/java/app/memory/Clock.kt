package app.memory

/**
 * A small wrapper around "what time is it?"
 */
object Clock {
    // Source of the current time: the system clock
    private var millisSource: () -> Long = System::currentTimeMillis

    /**
     * Get the current time in milliseconds since January 1, 1970 UTC.
     */
    fun currentMillis(): Long = millisSource()
}
