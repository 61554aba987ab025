/*
 * Parses a JSON payload and loads its inline content into the presenter's web view with a base
 * URL, MIME type and encoding, then notifies the shared interface.
 */
package app.webview

import com.hyprmx.android.sdk.utility.HyprMXLog
import org.json.JSONObject

class LoadDataJob(
    private val host: WebViewPresenter,
    private val data: String
) {
    fun run() {
        // A malformed payload makes the JSONObject constructor throw before anything loads or any
        // notification is sent.
        val json = JSONObject(data)
        // optString yields an empty string for any missing key, so absent fields are passed on as
        // empty values.
        val webViewData = json.optString("data")
        val baseUrl = json.optString("baseUrl")
        val mimeType = json.optString("mimeType")
        val encoding = json.optString("encoding")

        host.webViewContainer?.let { container ->
            HyprMXLog.d("HyprMXWebView", "loadData $webViewData")
            container.webView.loadDataWithBaseURL(baseUrl, webViewData, mimeType, encoding, null)
        }

        // This sits outside the let block, so onLoadData runs even when no container is attached.
        host.sharedInterface.onLoadData()
    }
}
