/*
 * Tells the controller's action handler that the browser was closed.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

suspend fun browserClosed(controller: HyprMXBaseViewController) {
    controller.actionHandler.hyprMXBrowserClosed()
}
