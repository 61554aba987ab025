/*
 * Tears down a controller's view by destroying the presenter, waiting one second, detaching and
 * cleaning the web view, then cancelling the controller's job.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

suspend fun destroyView(controller: HyprMXBaseViewController) {
    controller.presenter.destroy()
    delay(1000L)
    // Detaching only happens while the web view still has a parent.
    if (controller.webView.parent != null) {
        controller.getRootLayout().removeView(controller.webView)
    }
    controller.webView.cleanup()
    controller.job.cancel()
}
