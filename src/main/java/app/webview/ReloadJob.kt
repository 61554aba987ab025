/*
 * Reloads the page in the attached web view, or does nothing when the presenter has no container.
 */
package app.webview

class ReloadJob(private val host: WebViewPresenter) {
    fun run() {
        host.webViewContainer?.let { container ->
            container.webView.reload()
        }
    }
}
