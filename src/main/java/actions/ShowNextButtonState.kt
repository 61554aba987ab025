/*
 * Puts the header into its next-page state: the countdown, finish button and spinner are hidden,
 * and the next button is shown, styled from the settings.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import app.imagecache.DimensionUtils

class ShowNextButtonState(
    private val controller: HyprMXWebTrafficViewController
) {
    fun execute() {
        controller.webTrafficHeaderPresenter.view.hideCountDown()
        controller.webTrafficHeaderPresenter.view.hideFinishButton()
        controller.webTrafficHeaderPresenter.view.hideProgressSpinner()
        // Unlike the finish state, this does not hide the close button, so the close button keeps
        // whatever visibility it already had.
        controller.webTrafficHeaderPresenter.view.showNextButton(
            controller.webTrafficHeaderPresenter.settings.nextButtonText,
            DimensionUtils.parseColor(controller.webTrafficHeaderPresenter.settings.nextButtonColor),
            DimensionUtils.parseColor(controller.webTrafficHeaderPresenter.settings.buttonTextColor),
            controller.webTrafficHeaderPresenter.settings.nextButtonMinWidth,
            controller.webTrafficHeaderPresenter.settings.nextButtonMinHeight
        )
    }
}
