/*
 * Stops any page load in the controller's current web view, then has the holder destroy it.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController

class DestroyWebViewAction(private val controller: HyprMXWebTrafficViewController) {
    operator fun invoke() {
        controller.webViewHolder.currentWebView.stopLoading()
        controller.webViewHolder.destroyWebView()
    }
}
