/*
 * Builds a WebView for the caller to attach, with the fixed id from ViewIds and mixed-content
 * compatibility mode. Only after construction is the view handed to the process-wide
 * CookieManager, which takes the view itself as the key for accepting third-party cookies.
 */
package app.webview

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import app.ids.ViewIds

internal abstract class WebViewFactory {
    companion object {
        fun createWebView(context: Context) : WebView {
            val newWebView = WebView(context).apply {
                id = ViewIds.webView
                // Compatibility mode lets HTTPS pages load some HTTP subresources. Third-party
                // cookies are accepted for this WebView only.
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            CookieManager.getInstance().setAcceptThirdPartyCookies(newWebView, true)
            return newWebView
        }
    }
}
