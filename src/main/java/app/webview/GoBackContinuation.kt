/*
 * Moves the presenter's WebView back one history entry when run, if a container is attached.
 */
package app.webview

class GoBackContinuation(private val client: WebViewPresenter) {
    fun run() {
        client.webViewContainer?.webView?.goBack()
    }
}
