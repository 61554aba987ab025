/*
 * Hands the URL to the container's loadUrl with null as the second argument, skipped when no
 * container is attached.
 */
package app.webview

class LoadUrlJob(
    private val host: WebViewPresenter,
    private val url: String
) {
    fun run() {
        host.webViewContainer?.let { container ->
            container.loadUrl(url, null)
        }
    }
}
