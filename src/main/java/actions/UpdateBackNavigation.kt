/*
 * Logs the requested back-navigation flag and passes it unchanged to the footer presenter's
 * backward-navigation switch.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import com.hyprmx.android.sdk.utility.HyprMXLog

class UpdateBackNavigation(
    private val controller: HyprMXWebTrafficViewController,
    private val enableBackward: Boolean
) {
    fun execute() {
        HyprMXLog.d("HyprMXWebTrafficViewController", "Updating back navigation to ($enableBackward)")
        controller.footerPresenter.enableBackwardNavigation(enableBackward)
    }
}
