/*
 * Sets the web-traffic header's full-screen state. The footer always receives the flag, and when
 * the flag is set the header is stripped down to a single close button coloured from the settings.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import app.imagecache.DimensionUtils

class ApplyFullScreenHeader(
    private val controller: HyprMXWebTrafficViewController,
    private val enabled: Boolean
) {
    suspend fun execute() {
        controller.updateFooterState(enabled)
        // When the flag is false, the header is left untouched, so any buttons already showing
        // stay as they were.
        if (enabled) {
            controller.webTrafficHeaderPresenter.view.hideCountDown()
            controller.webTrafficHeaderPresenter.view.hideFinishButton()
            controller.webTrafficHeaderPresenter.view.hideNextButton()
            controller.webTrafficHeaderPresenter.view.setTitleText("")
            controller.webTrafficHeaderPresenter.view.hidePageCount()
            controller.webTrafficHeaderPresenter.view.hideProgressSpinner()
            controller.webTrafficHeaderPresenter.view.showCloseButton(
                DimensionUtils.parseColor(controller.webTrafficHeaderPresenter.settings.closeButtonColor)
            )
        }
    }
}
