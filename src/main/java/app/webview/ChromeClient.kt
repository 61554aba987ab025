/*
 * Chrome callbacks for the presenter's WebView that pass JavaScript dialogs, permission requests
 * and file choosers on to the presenter. A popup window gets a fresh WebView, and its
 * PopupWebViewClient hands the popup's first URL to the URL filter. Each permission request is
 * stored in the presenter's pending map under an id, and the same id goes to the shared interface.
 */
package app.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.delegate.DelegateHolder

class ChromeClient internal constructor(internal val client: WebViewPresenter) : WebChromeClient() {
    init {
        DelegateHolder.instance.controller?.c?.onChromeClientCreated()
    }

    override fun getDefaultVideoPoster(): Bitmap? {
        // Falls back to a blank 10x10 bitmap when the platform gives no poster, so video elements
        // still get a non-null poster.
        return super.getDefaultVideoPoster() ?: Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    }

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message,): Boolean {
        val newWebView = WebView(view.context).apply {
            webViewClient = PopupWebViewClient(this, this@ChromeClient)
        }
        // Setting the new WebView on the transport and sending the message completes the window
        // creation; returning true tells WebView that a window was created.
        val transport = resultMsg.obj as WebView.WebViewTransport
        transport.webView = newWebView
        resultMsg.sendToTarget()
        return true
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        client.handleJsDialog(false, url, message, result)
        // Returning true means the page waits until handleJsDialog confirms or cancels the
        // JsResult.
        return true
    }

    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        client.handleJsDialog(true, url, message, result)
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // The id is used first and then incremented, so if lastPermissionId is 3, this request is
        // stored and reported as 3 and the next one gets 4.
        client.pendingPermissionRequests[client.lastPermissionId] = request
        client.sharedInterface.handlePermissionRequest(request, client.lastPermissionId)
        client.lastPermissionId++
    }

    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
        return client.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }
}
