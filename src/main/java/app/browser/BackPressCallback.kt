/*
 * Sends back presses to the shared interface as one back-button event per lock.
 */
package app.browser

import androidx.activity.OnBackPressedCallback
import com.hyprmx.android.sdk.overlay.HyprMXBrowserActivity

internal class BackPressCallback(private val activity: HyprMXBrowserActivity) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        activity.presenter?.let {
            // Only the first press passes while navigationLocked stays set, and presses are
            // dropped when there is no presenter.
            if (!it.navigationLocked) {
                it.navigationLocked = true
                it.sharedInterface.onBackButtonPressed()
            }
        }
    }
}
