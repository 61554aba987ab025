package app.webview

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.webkit.JsResult
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import app.delegate.DelegateHolder
import app.ids.StringIds
import app.imagecache.DimensionUtils
import app.jsinterface.MraidJsInterface
import app.jsinterface.OfferViewerJsInterface
import app.presenter.BasePresenterFactory
import app.presenter.EventPublisher
import app.presenter.PresenterFactory
import com.hyprmx.android.sdk.utility.HyprMXLog

/**
 * Hosts one WebView filling this layout and links it to a WebViewPresenter on the first bind. The
 * presenter exists only if a presenter factory was available at that bind.
 */
class WebViewContainer(
    context: Context,
    tag: String,
    webView: WebView = WebViewFactory.createWebView(context)
) : FrameLayout(context, null, 0) {

    /**
     * Both values are read once, from the WebView passed in at construction. Later navigation does
     * not update them.
     */
    val currentUrl: String? = webView.url
    val progress: Int = webView.progress
    var settings: WebViewConfiguration? = null
        internal set

    internal var presenter: WebViewPresenter? = null
    var containingActivity: Activity? = null
    var webView: WebView = webView

    /**
     * This returns null when the delegate holder has no controller. In that case bind leaves the
     * presenter unset.
     */
    private fun getPresenterFactory(): PresenterFactory? {
        return DelegateHolder.instance.controller?.c?.presenterFactory()
    }

    private companion object {
        fun cancelJsResult(jsResult: JsResult, di: DialogInterface) {
            jsResult.cancel()
        }

        fun isActionMove(v: View, event: MotionEvent) = event.action == MotionEvent.ACTION_MOVE

        /**
         * The page's script stays blocked until its JsResult is confirmed or cancelled. Each
         * dialog path settles it exactly once.
         */
        fun confirmJsResult(jsResult: JsResult, di: DialogInterface, which: Int) {
            di.dismiss()
            jsResult.confirm()
        }

        fun rejectJsResult(jsResult: JsResult, di: DialogInterface, which: Int) {
            di.dismiss()
            jsResult.cancel()
        }
    }

    /**
     * MATCH_PARENT makes the WebView follow this container's size, which onSizeChanged reports.
     */
    init {
        webView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        addView(webView)
    }

    /**
     * Register Java objects to make their methods accessible in the web UI.
     *
     * Must be before loadUrl().
     */
    internal fun addJavascriptInterfaces() {
        HyprMXLog.d("HyprMXWebView", "Attaching JS Interfaces")
        // Nothing is attached without a presenter. These names must match the ones removed in
        // removeJavascriptInterfaces.
        presenter?.let {
            webView.addJavascriptInterface(
                OfferViewerJsInterface(it), "AndroidOfferViewerJavascriptInterface"
            )
            webView.addJavascriptInterface(
                MraidJsInterface(it), "mraidJSInterface"
            )
        }
    }

    /**
     * Executes WebView.evaluateJavaScript() with value = null.
     * Use this method when you expect no return value from your JS.
     */
    fun evaluateScript(script: String) {
        webView.evaluateJavascript(script, null)
    }

    /**
     * Binds this view to a view model; the presenter is created on the first bind
     * and rebound to the new identifier afterwards.
     */
    internal fun bind(viewModelIdentifier: String, userAgent: String?) {
        // A null or blank user agent keeps the WebView's current one.
        userAgent?.let {
            if (it.isNotBlank()) {
                webView.settings.setUserAgentString(it)
            }
        }
        presenter.let { p ->
            if (p == null) {
                getPresenterFactory()?.let {
                    // This requires the factory to be a BasePresenterFactory; any other type
                    // throws ClassCastException.
                    val factory = it as BasePresenterFactory
                    val javascriptController = EventPublisher(
                        factory.jsEngine,
                        viewModelIdentifier,
                        "ViewModelController.removeViewModel"
                    )
                    val newPresenter = WebViewPresenter(
                        this,
                        viewModelIdentifier,
                        factory.jsEngine,
                        factory.scope,
                        javascriptController
                    )
                    HyprMXLog.d("HyprMXWebView", "Updating webview with chrome, client, download, js listeners")
                    webView.webViewClient = ClientAdapter(newPresenter)
                    webView.webChromeClient = ChromeClient(newPresenter)
                    webView.setDownloadListener(newPresenter)
                    presenter = newPresenter
                }
                // This also runs when no factory was found. The presenter is then still null, so
                // no interface is attached.
                addJavascriptInterfaces()
            } else {
                // A rebind only swaps the identifier and re-registers the presenter. The clients,
                // listeners and JS interfaces from the first bind stay in place.
                if (p.sharedInterface.viewModelId != viewModelIdentifier) {
                    HyprMXLog.d("HyprMXWebViewPresenter", "Rebind webview from ${p.sharedInterface.viewModelId} to $viewModelIdentifier")
                    p.sharedInterface.viewModelId = viewModelIdentifier
                    p.sharedInterface.addNativeObject(p)
                }
            }

        }
    }

    /**
     * With false, move touches on the WebView are consumed, which stops scrolling,
     * and the scroll bars are hidden. With true, that touch listener is removed.
     */
    internal fun setScrollable(scrollable: Boolean) {
        if (scrollable) {
            webView.setOnTouchListener(null)
        } else {
            // Returning true for ACTION_MOVE consumes the event, so the WebView cannot scroll.
            // Taps and other actions still reach it.
            webView.setOnTouchListener({ v, event ->
                isActionMove(v, event)
            })
            // Removing the listener later does not turn the scroll bars back on.
            webView.isHorizontalScrollBarEnabled = false
            webView.isVerticalScrollBarEnabled = false
        }
    }

    internal fun showJsDialog(withCancel: Boolean, message: String, jsResult: JsResult) {
        // Nothing is shown without a containing activity.
        containingActivity?.let {
            val builder = AlertDialog.Builder(it).setMessage(message)
                .setPositiveButton(StringIds.jsDialogPositiveButton) { di: DialogInterface, which: Int ->
                    confirmJsResult(
                        jsResult,
                        di,
                        which
                    )
                }
            if (withCancel) {
                builder.setNegativeButton(StringIds.jsDialogNegativeButton) { di: DialogInterface, which: Int ->
                    rejectJsResult(
                        jsResult,
                        di,
                        which
                    )
                }.setCancelable(true)
            }
            // A back press or an outside tap cancels the JsResult through the cancel listener.
            builder.setOnCancelListener { di: DialogInterface ->
                cancelJsResult(
                    jsResult,
                    di
                )
            }
            val jsAlertDialog = builder.create()
            jsAlertDialog.setCanceledOnTouchOutside(true)
            jsAlertDialog.show()
        }
    }

    /**
     * Free up resources used by a WebView.
     *
     * Needs to be called to release memory.
     *
     * Call this prior to letting the WebView go out of scope.
     */
    fun destroy() {
        // The blank page is loaded only while the shared interface reports ready.
        if (presenter?.sharedInterface?.isReady() == true) {
            webView.loadUrl("about:blank")
        }
        // The interfaces are removed first, since removeJavascriptInterfaces needs the presenter.
        removeJavascriptInterfaces()
        // Clearing the back reference makes continuations that reach the container through the
        // presenter do nothing from here on.
        presenter?.webViewContainer = null
        presenter = null
        containingActivity = null
        webView.setWebChromeClient(null)
        // A plain client stops page events from reaching the presenter before the WebView is
        // destroyed.
        webView.webViewClient = WebViewClient()
        webView.destroy()
    }

    /**
     * Load content using a URL.
     *
     * If an error occurs, [WebViewClient.onReceivedError] will be called.
     */
    fun loadUrl(url: String, userAgent: String?) {
        // Interfaces are attached before loading, as addJavascriptInterfaces requires.
        addJavascriptInterfaces()
        HyprMXLog.d("HyprMXWebView", "loadUrl($url) with userAgent = $userAgent")
        userAgent?.let {
            if (it.isNotBlank()) {
                webView.settings.setUserAgentString(it)
            }
        }
        webView.loadUrl(url)
    }

    override fun onAttachedToWindow() {
        HyprMXLog.d("HyprMXWebView", "onAttachedToWindow ${presenter?.sharedInterface?.viewModelId}")
        presenter?.lifecycleHandler?.dispatchEvent("onAttachedToWindow")
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        HyprMXLog.d("HyprMXWebView", "onDetachedFromWindow ${presenter?.sharedInterface?.viewModelId}")
        super.onDetachedFromWindow()
        presenter?.lifecycleHandler?.dispatchEvent("onDetachedFromWindow")
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        presenter?.let {
            // The new size is sent in dp rather than pixels.
            val newWidthDp = DimensionUtils.pxToDp(width, context)
            val newHeightDp = DimensionUtils.pxToDp(height, context)
            it.sharedInterface.scrollBy(newWidthDp, newHeightDp)
        }
    }

    /**
     * Pause JavaScript execution and web text animations in the WebView
     */
    fun pause() {
        webView.onPause()
    }

    /**
     * Removes Java objects that makes their methods accessible in the web
     * UI.
     */
    internal fun removeJavascriptInterfaces() {
        HyprMXLog.d("HyprMXWebView", "Removing JS Interfaces")
        presenter?.let {
            webView.removeJavascriptInterface("AndroidOfferViewerJavascriptInterface")
            webView.removeJavascriptInterface("mraidJSInterface")
        }
    }

    /**
     * Resume JavaScript execution and web text animations in the WebView
     */
    fun resume() {
        webView.onResume()
    }

    /**
     * Change default user agent string of the WebView.
     */
    fun setUserAgent(userAgent: String) {
        webView.settings.setUserAgentString(userAgent)
    }

    /**
     * This does nothing until settings is set. Each call overwrites the WebView settings from the
     * configuration.
     */
    internal fun applySettings() {
        val config = settings
        if (config != null) {
            // true removes the move blocking, false installs it.
            setScrollable(config.scrollable)

            // backgroundColor is hex without '#', so "FF0000" becomes "#FF0000". Other input makes
            // parseColor throw IllegalArgumentException.
            webView.setBackgroundColor(Color.parseColor("#" + config.backgroundColor))

            if (config.bounceEnable) {
                webView.overScrollMode = WebView.OVER_SCROLL_ALWAYS
            } else {
                webView.overScrollMode = WebView.OVER_SCROLL_NEVER
            }

            val customUserAgent = config.customUserAgent
            // A null or empty custom agent keeps the current one.
            if (customUserAgent != null && customUserAgent.isNotEmpty()) {
                webView.settings.setUserAgentString(customUserAgent)
            }

            webView.settings.javaScriptEnabled = config.javascriptEnabled
            webView.settings.domStorageEnabled = config.domStorageEnabled
            webView.settings.loadWithOverviewMode = config.loadWithOverviewMode
            webView.settings.useWideViewPort = config.useWideViewPort
            webView.settings.setSupportZoom(config.allowPinchGesture)
            webView.settings.displayZoomControls = config.displayZoomControls
            webView.settings.builtInZoomControls = config.builtInZoomControls
            webView.settings.setSupportMultipleWindows(config.supportMultiWindow)
            webView.settings.mediaPlaybackRequiresUserGesture = config.playbackRequiresUserAction
        }
    }
}
