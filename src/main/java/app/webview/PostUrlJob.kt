/*
 * POSTs the given string, encoded as UTF-8 bytes, to the URL in the attached web view, or does
 * nothing without a container.
 */
package app.webview

class PostUrlJob(
    private val host: WebViewPresenter,
    private val url: String,
    private val postData: String
) {
    fun run() {
        host.webViewContainer?.let { container ->
            container.webView.postUrl(url, postData.toByteArray(Charsets.UTF_8))
        }
    }
}
