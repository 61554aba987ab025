/*
 * Sets the enabled state of the browser activity's back button and clears the presenter's
 * navigation lock, so the next navigation press is accepted again.
 */
package app.browser

import com.hyprmx.android.sdk.utility.HyprMXLog

internal class BackNavigationUpdate(
    private val enabled: Boolean,
    private val presenter: HyprMXBrowserPresenter
) {
    suspend operator fun invoke() {
        HyprMXLog.d("HyprMXBrowserPresenter", "Updating back navigation to ($enabled)")

        presenter.navigationLocked = false

        presenter.activity?.let { it.e!!.navBar.backButton.isEnabled = enabled }
    }
}
