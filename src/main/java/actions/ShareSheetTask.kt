/*
 * Passes the share data string to the action handler's share sheet call.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

suspend fun openShareSheet(controller: HyprMXBaseViewController, data: String) {
    controller.actionHandler.openShareSheet(data)
}
