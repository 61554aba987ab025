/*
 * Finishes the ad session under the controller's OM controller, then nulls both the ad session and
 * the session that holds it, skipping any level that is already null.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.utility.HyprMXLog

suspend fun endOmSession(controller: HyprMXBaseViewController) {
    HyprMXLog.d("HyprMXBaseViewController", "endOMSession")
    val omController = controller.omController
    if (omController != null) {
        val session = omController.session
        if (session != null) {
            session.adSession?.finish()
            session.adSession = null
        }
        omController.session = null
    }
}
