/*
 * Passes the main WebView's page events to the presenter's shared interface. After every page
 * start and finish it reports the full navigation state: whether the view can go back or forward,
 * the current index and URL, the host, the title and the whole history list. Resource requests go
 * to interceptRequest, URL overrides go to the presenter's URL filter, and both error callbacks go
 * to reportError.
 */
package app.webview

import android.graphics.Bitmap
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.imagecache.NavigationAllowed
import app.imagecache.NavigationBlocked
import app.imagecache.NavigationRedirect
import app.imagecache.OpenOutsideApplication
import com.hyprmx.android.sdk.utility.HyprMXLog
import java.net.MalformedURLException
import java.net.URL

class ClientAdapter internal constructor(
    private val client: WebViewPresenter
) : WebViewClient() {

    private fun reportHistory(view: WebView) {
        val h = view.copyBackForwardList()
        val history: MutableList<String> = arrayListOf()
        for (itemIndex in 0 until h.size) {
            history.add(h.getItemAtIndex(itemIndex).url)
        }
        // If the URL will not parse, the domain falls back to the raw URL; for example,
        // "about:blank" has no protocol handler, so it is reported unchanged.
        val domain = try {
            URL(view.url).host
        } catch (e: MalformedURLException) {
            view.url
        }
        client.sharedInterface.updateNavigationState(
            view.canGoBack(),
            view.canGoForward(),
            h.currentIndex,
            h.currentItem?.url,
            domain,
            view.title,
            history
        )
    }

    override fun onPageFinished(view: WebView, url: String) {
        client.sharedInterface.navigateTo(url)
        reportHistory(view)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        client.sharedInterface.loadUrl(url)
        reportHistory(view)
    }

    @SuppressWarnings("deprecation")
    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String, failingUrl: String
    ) {
        // In this legacy overload the numeric code is sent as text, together with the failing URL.
        client.reportError(description, errorCode.toString(), failingUrl)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        HyprMXLog.d("HyprMXWebViewClientAdapter", "onRenderProcessGone for ${view?.hashCode()}")
        client.handleRenderProcessGone()
        // Returning true tells WebView the crash was handled, so the app is not terminated;
        // handleRenderProcessGone has to deal with the dead renderer.
        return true
    }

    /**
     * The shared interface's result is handed straight back to WebView, and a null result lets
     * WebView load the resource normally.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest) =
        client.sharedInterface.interceptRequest(
            request.url.toString(),
            request.url.scheme,
            request.isForMainFrame
        )

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // false lets WebView load the URL itself; true stops the load, whether the filter blocked
        // it, sent it outside the app or redirected it.
        return when (val result = client.urlFilter.navigate(request.isForMainFrame, request.url.toString())) {
            NavigationAllowed -> false

            NavigationBlocked, OpenOutsideApplication -> true

            is NavigationRedirect -> {
                // A redirect loads the filter's URL through the container, which re-adds the JS
                // interfaces and keeps the current user agent.
                client.webViewContainer?.loadUrl(result.url, null)
                true
            }
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Unlike the legacy overload, this reports the WebView's current URL, not the URL of the
        // failing request.
        client.reportError(error.description.toString(), error.errorCode.toString(), view.url.toString())
    }
}
