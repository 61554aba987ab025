/*
 * Intercepts a popup's first navigation and passes its URL to the presenter's URL filter instead
 * of loading it in the popup.
 */
package app.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import com.hyprmx.android.sdk.utility.HyprMXLog

class PopupWebViewClient(private val webView: WebView, private val chromeClient: ChromeClient) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String) : Boolean {
        // After a plain client is swapped in, later loads in this popup are no longer intercepted.
        webView.webViewClient = WebViewClient()
        HyprMXLog.d("HyprMXWebViewPresenter", "onCreateWindow $url")
        chromeClient.client.urlFilter.resolveUrl(url)
        return true
    }
}
