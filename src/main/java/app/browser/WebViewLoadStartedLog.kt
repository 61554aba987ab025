/*
 * Writes a debug log line saying that a web view load started, followed by the message.
 */
package app.browser

import com.hyprmx.android.sdk.utility.HyprMXLog

class WebViewLoadStartedLog(
    private val message: String
) {
    suspend operator fun invoke() {
        HyprMXLog.d("HyprMXBrowserPresenter", "webViewLoadStarted $message")
    }
}
