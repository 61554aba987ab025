package actions

class NoOpSuspendTask {
    companion object {
        /**
         * Completes at once, without suspending or touching any state.
         */
        suspend fun execute() { /* nothing happens here */ }
    }
}
