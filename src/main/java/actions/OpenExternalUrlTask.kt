/*
 * Asks the action handler to open the URL outside the application.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

suspend fun openExternalUrl(controller: HyprMXBaseViewController, url: String) {
    controller.actionHandler.openOutsideApplication(url)
}
