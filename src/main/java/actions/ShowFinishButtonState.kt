/*
 * Puts the header into its finish state. The close button, countdown, next button and spinner are
 * hidden, and the finish button is shown with its text, colours and minimum size taken from the
 * header settings.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import app.imagecache.DimensionUtils

class ShowFinishButtonState(
    private val controller: HyprMXWebTrafficViewController
) {
    fun execute() {
        controller.webTrafficHeaderPresenter.view.hideCloseButton()
        controller.webTrafficHeaderPresenter.view.hideCountDown()
        controller.webTrafficHeaderPresenter.view.hideNextButton()
        controller.webTrafficHeaderPresenter.view.hideProgressSpinner()
        // Both the button colour and the button text colour pass through
        // DimensionUtils.parseColor. The title and the page count are not changed here.
        controller.webTrafficHeaderPresenter.view.showFinishButton(
            controller.webTrafficHeaderPresenter.settings.finishButtonText,
            DimensionUtils.parseColor(controller.webTrafficHeaderPresenter.settings.finishButtonColor),
            DimensionUtils.parseColor(controller.webTrafficHeaderPresenter.settings.buttonTextColor),
            controller.webTrafficHeaderPresenter.settings.finishButtonMinWidth,
            controller.webTrafficHeaderPresenter.settings.finishButtonMinHeight
        )
    }

}
