/*
 * Waits one second in the caller's context, then destroys the controller's web view on the main
 * thread.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedDestroyAction(private val controller: HyprMXWebTrafficViewController) {
    suspend operator fun invoke() {
        HyprMXLog.d("HyprMXWebTrafficViewController", "Delaying destroying webview for 1s")
        delay(1000L)
        // The WebView must be touched on the main thread, so the switch comes after the delay.
        withContext(Dispatchers.Main) {
            DestroyWebViewAction(controller)()
        }
    }
}
