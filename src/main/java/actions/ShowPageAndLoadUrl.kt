/*
 * Opens one page of the web-traffic flow. It marks the page in the header's page-count state,
 * waits for the controller to be ready, applies an optional user agent and loads the URL.
 * Afterwards, the header shows a progress spinner in place of the countdown and buttons.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import com.hyprmx.android.sdk.utility.HyprMXLog
import app.imagecache.DimensionUtils

class ShowPageAndLoadUrl(
    private val pageIndex: Int,
    private val controller: HyprMXWebTrafficViewController,
    private val userAgent: String?,
    private val url: String
) {
    suspend fun execute() {
        HyprMXLog.d("HyprMXWebTrafficViewController", "Open Web Page: $pageIndex")
        controller.webTrafficHeaderPresenter.view.setPageCountState(
            pageIndex,
            DimensionUtils.parseColor(controller.webTrafficHeaderPresenter.settings.pageCountStateColor)
        )
        controller.waitForReady()
        // A null user agent leaves the web view's current agent in place.
        userAgent?.let { ua ->
            controller.webViewPresenter.setUserAgent(ua)
        }
        controller.webViewPresenter.loadPage(url, null)
        // Focus is requested only when the client state reports that it is loading. A null shared
        // interface or a null client state skips the request.
        if (controller.webViewPresenter.sharedInterface?.clientState?.isLoading() == true) {
            controller.webViewPresenter.requestFocus()
        }

        controller.webTrafficHeaderPresenter.view.hideCountDown()
        controller.webTrafficHeaderPresenter.view.hideFinishButton()
        controller.webTrafficHeaderPresenter.view.hideNextButton()
        val spinnerColor = controller.webTrafficHeaderPresenter.settings.spinnerColor
        // When no spinner colour is set, the no-argument overload is called instead of parsing a
        // null value.
        if (spinnerColor == null) {
            controller.webTrafficHeaderPresenter.view.showProgressSpinner()
        } else {
            controller.webTrafficHeaderPresenter.view.showProgressSpinner(DimensionUtils.parseColor(spinnerColor))
        }

        // This step can only hide the footer; it never makes the footer visible again.
        if (controller.adState.adSettings.hideFooter) {
            controller.footerPresenter.footerView.setVisible(false)
        }
    }
}
