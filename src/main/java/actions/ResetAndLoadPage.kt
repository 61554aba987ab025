/*
 * Stops any page load in progress and strips the header down to a close button coloured from the
 * settings. It then waits for the controller to be ready before loading the given URL with a null
 * second argument.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import app.imagecache.DimensionUtils

class ResetAndLoadPage(
    private val controller: HyprMXWebTrafficViewController,
    private val url: String
) {
    suspend fun execute() {
        controller.webViewPresenter.webViewContainer.stopLoading()

        controller.webTrafficHeaderPresenter.view.hideCountDown()
        controller.webTrafficHeaderPresenter.view.hideFinishButton()
        controller.webTrafficHeaderPresenter.view.hideNextButton()
        controller.webTrafficHeaderPresenter.view.setTitleText("")
        controller.webTrafficHeaderPresenter.view.hidePageCount()
        controller.webTrafficHeaderPresenter.view.hideProgressSpinner()
        controller.webTrafficHeaderPresenter.view.showCloseButton(
            DimensionUtils.parseColor(controller.webTrafficHeaderPresenter.settings.closeButtonColor)
        )

        // This suspends until the controller is ready. Because the header was reset first, only
        // the close button shows while waiting.
        controller.waitForReady()
        controller.webViewPresenter.loadPage(url, null)
    }
}
