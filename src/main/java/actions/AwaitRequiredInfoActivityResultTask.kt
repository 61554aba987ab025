/*
 * Suspends the caller until the owner's activity result listener returns from await, which is
 * called with false.
 */
package actions

/**
 * Same as AwaitActivityResultTask, but reads the listener from a RequiredInfoScope.
 */
internal class AwaitRequiredInfoActivityResultTask(
    val owner: RequiredInfoScope
) {
    suspend fun execute() {
        owner.activityResultListener.await(false)
    }
}
