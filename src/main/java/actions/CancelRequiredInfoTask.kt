/*
 * Runs a script in the listener's web view container reporting that required-info presentation was
 * cancelled.
 */
package actions

internal class CancelRequiredInfoTask(
    val owner: RequiredInfoScope
) {
    suspend fun execute() {
        owner.activityResultListener.webViewContainer.runScript("HYPRPresentationController.requiredInfoPresentationCancelled();")
    }
}
