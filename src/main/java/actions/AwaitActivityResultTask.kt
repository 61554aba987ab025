/*
 * Suspends until the presentation scope's activity result listener finishes awaiting, passing
 * false.
 */
package actions

internal class AwaitActivityResultTask(
    val scope: PresentationScope,
) {
    suspend fun execute() {
        scope.activityResultListener.await(false)
    }
}
