/*
 * Reads a URL and form parameters from a JSON payload and POSTs the parameters to that URL in the
 * attached web view.
 */
package app.webview

import org.json.JSONObject

class PostDataJob(
    private val host: WebViewPresenter,
    private val data: String
) {
    fun run() {
        val json = JSONObject(data)
        // Each missing key falls back to an empty string, so an absent "params" posts an empty
        // body.
        val url = json.optString("url", "")
        val params = json.optString("params", "")
        val query = json.optString("query", "")

        host.webViewContainer?.let { container ->
            container.webView.postUrl(url, params.toByteArray(Charsets.UTF_8))
        }
    }
}
