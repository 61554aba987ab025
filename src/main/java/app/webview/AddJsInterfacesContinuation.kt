/*
 * Registers the presenter's JavaScript interfaces on its container when run, if a container is
 * still attached.
 */
package app.webview

class AddJsInterfacesContinuation(private val client: WebViewPresenter) {
    fun run() {
        client.webViewContainer?.addJavascriptInterfaces()
    }
}
