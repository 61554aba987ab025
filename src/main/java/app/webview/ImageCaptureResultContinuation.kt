/*
 * Answers the pending file chooser with the captured image path, then clears the callback so it is
 * answered only once.
 */
package app.webview

import android.net.Uri
import com.hyprmx.android.sdk.utility.HyprMXLog

class ImageCaptureResultContinuation(private val path: String, private val client: WebViewPresenter) {
    fun run() {
        // A blank path is answered with null, which WebView takes as a cancelled choice.
        if(path.isBlank()) {
            HyprMXLog.d("HyprMXWebViewPresenter", "Image capture returned with empty path.")
            client.fileChooserCallback?.onReceiveValue(null)
        } else {
            client.fileChooserCallback?.onReceiveValue(arrayOf(Uri.parse(path)))
        }
        client.fileChooserCallback = null
    }
}
