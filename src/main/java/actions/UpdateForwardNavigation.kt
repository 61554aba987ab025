/*
 * Logs the requested forward-navigation flag and passes it unchanged to the footer presenter,
 * mirroring the back-navigation action for the other direction.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import com.hyprmx.android.sdk.utility.HyprMXLog

class UpdateForwardNavigation(
    private val controller: HyprMXWebTrafficViewController,
    private val enableForward: Boolean
) {
    fun execute() {
        HyprMXLog.d("HyprMXWebTrafficViewController", "Updating forward navigation to ($enableForward)")
        controller.footerPresenter.enableForwardNavigation(enableForward)
    }
}
