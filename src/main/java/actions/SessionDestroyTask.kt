/*
 * Closes the presenter, marks the ad closed, finishes and clears the OM ad session in the same way
 * as endOmSession, then finishes the activity.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

suspend fun destroySession(controller: HyprMXBaseViewController) {
    controller.presenter.close()
    controller.adClosed = true
    val omController = controller.omController
    if (omController != null) {
        val session = omController.session
        if (session != null) {
            session.adSession?.finish()
            session.adSession = null
        }
        omController.session = null
    }
    controller.activity.finish()
}
