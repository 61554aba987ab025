/*
 * Sets the enabled state of the browser activity's forward button and clears the presenter's
 * navigation lock, so a later navigation press is handled.
 */
package app.browser

import com.hyprmx.android.sdk.utility.HyprMXLog

internal class ForwardNavigationUpdate(
    private val enabled: Boolean,
    private val presenter: HyprMXBrowserPresenter
) {
    suspend operator fun invoke() {
        HyprMXLog.d("HyprMXBrowserPresenter", "Updating forward navigation to ($enabled)")

        presenter.navigationLocked = false

        presenter.activity?.let { it.e!!.navBar.forwardButton.isEnabled = enabled }
    }
}
