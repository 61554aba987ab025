/*
 * Passes the URL straight to the action handler for loading.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

suspend fun loadUrl(controller: HyprMXBaseViewController, url: String) {
    controller.actionHandler.loadUrl(url)
}
