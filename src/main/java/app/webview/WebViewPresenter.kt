/*
 * Connects an Android WebView, held by a container, to an event-driven JavaScript layer. Most
 * calls go straight to one of three helpers built from the same event publisher: a shared
 * interface, a URL filter or a lifecycle handler. Methods that touch the WebView launch a
 * coroutine in the given scope and switch to the main dispatcher first, because WebView must be
 * used on the UI thread. Construction subscribes to the publisher, then fetches a JSON
 * configuration and applies it. Permission replies are matched to stored requests by id, and a
 * crashed render process can trigger a rebuild of the WebView.
 */
package app.webview

import android.net.Uri
import android.webkit.DownloadListener
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import app.imagecache.NavigationController
import app.imagecache.NavigationRedirect
import app.imagecache.NavigationResult
import app.imagecache.UrlFilter
import app.events.EventPublisher
import app.events.EventSubscriber
import com.hyprmx.android.sdk.utility.HyprMXLog
import app.jsengine.JsEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.jsbridge.JsBridge
import app.jsbridge.LifecycleHandler

class WebViewPresenter(
    var webViewContainer: WebViewContainer?,
    viewModelIdentifier: String,
    jsEngine: JsEngine,
    val scope: CoroutineScope,
    eventPublisher: EventPublisher
) : JsBridge, EventSubscriber, DownloadListener, LifecycleObserver, NativeInterface, NavigationController, CoroutineScope by scope, ViewEventListener {

    /**
     * Decides URL resolution and whether a navigation goes ahead; resolveUrl, navigate,
     * checkNavigation and onDownloadStart all depend on it.
     */
    val urlFilter: NavigationController =
        UrlFilter(eventPublisher, scope)
    /**
     * Receives most of the forwarded calls. The init block casts it back to SharedInterface to
     * reach its publisher, so giving it another concrete type would make that cast fail.
     */
    val sharedInterface: NativeInterface =
        SharedInterface(eventPublisher)
    val lifecycleHandler: JsBridge =
        LifecycleHandler(eventPublisher, scope)

    /**
     * Holds the WebView's pending file-chooser callback so the result can be delivered later;
     * onShowFileChooser overwrites it.
     */
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    var lastPermissionId = 0
    /**
     * Requests waiting for a decision, keyed by permission id; permissionResponse removes an entry
     * when it answers it.
     */
    val pendingPermissionRequests = mutableMapOf<Int, PermissionRequest>()

    init {
        eventPublisher.subscribe(this)
        // Ask the JS side for the initial webview configuration
        val config =
            (sharedInterface as SharedInterface).eventPublisher.publishEvent("getWebViewConfigurationString", null) as String
        // Parsing errors are only logged, and settings are applied only if webViewContainer is
        // already non-null at construction time.
        updateWebViewConfiguration(config)
    }


    override fun addNativeObject(nativeObject: Any) {
        sharedInterface.addNativeObject(nativeObject)
    }

    /**
     * The map of added interfaces is read off the main thread, then each object is registered
     * under its map key. Nothing happens if the container or its WebView is null.
     */
    override fun addJavascriptInterface() {
        launch {
            val interfaceMap = sharedInterface.getAddedJSInterfaces()

            withContext(Dispatchers.Main) {
                webViewContainer?.webView?.let {
                    for ((objectName, nativeObject) in interfaceMap) {
                        it.addJavascriptInterface(nativeObject, objectName)
                    }
                }
            }

        }
    }

    override fun setLastLoadedUrl(url: String) {
        sharedInterface.setLastLoadedUrl(url)
    }

    override fun loadUrl(url: String) {
        sharedInterface.loadUrl(url)
    }

    override fun handleFileChooser(fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
        return sharedInterface.handleFileChooser(fileChooserParams)
    }

    /**
     * The capture status is worked out in the background, then sent to the page as
     * WEBVIEW_IMAGE_CAPTURE_RESULT on the main thread.
     */
    override fun imageCaptured(url: String) {
        launch {
            val status = sharedInterface.handleImageCapturedResult(url)
            withContext(Dispatchers.Main) {
                webViewContainer?.evaluateJsMethod(JsEvent.WEBVIEW_IMAGE_CAPTURE_RESULT, status)
            }
        }
    }

    override fun reportError(description: String, errorCode: String, url: String) {
        sharedInterface.reportError(description, errorCode, url)
    }

    override fun scrollBy(x: Float, y: Float) {
        sharedInterface.scrollBy(x, y)
    }

    override fun handlePermissionRequest(request: PermissionRequest, permissionId: Int) {
        sharedInterface.handlePermissionRequest(request, permissionId)
    }

    /**
     * Removes the interfaces by name alone, using the same map keys that addJavascriptInterface
     * registered.
     */
    override fun removeJavascriptInterface() {
        launch {
            val interfaceMap = sharedInterface.getAddedJSInterfaces()
            withContext(Dispatchers.Main) {
                webViewContainer?.webView?.let {
                    for (nativeObjectName in interfaceMap.keys) {
                        it.removeJavascriptInterface(nativeObjectName)
                    }
                }
            }
        }
    }

    /**
     * The flags stored here are the ones navigateBack and navigateForward later read through
     * getNavigationState.
     */
    override fun updateNavigationState(
        backEnabled: Boolean,
        forwardEnabled: Boolean,
        lastItem: Int,
        lastItemUrl: String?,
        currentUrl: String?,
        currentTitle: String?,
        historyItems: ArrayList<MutableMap<String, String>>
    ) {
        sharedInterface.updateNavigationState(
            backEnabled,
            forwardEnabled,
            lastItem,
            lastItemUrl,
            currentUrl,
            currentTitle,
            historyItems
        )
    }

    /**
     * When back navigation is disabled the history is cleared instead of navigating. A back
     * request at the first page therefore empties the history list.
     */
    override fun navigateBack() {
        launch {
            val canGoBack = sharedInterface.getNavigationState().backEnabled
            withContext(Dispatchers.Main) {
                if (canGoBack) {
                    webViewContainer?.webView?.goBack()
                } else {
                    webViewContainer?.webView?.clearHistory()
                }
            }
        }
    }

    override fun resolveUrl(initialUrl: String): String {
        return urlFilter.resolveUrl(initialUrl)
    }

    /**
     * Does nothing when forward navigation is disabled.
     */
    override fun navigateForward() {
        launch {
            val canGoForward = sharedInterface.getNavigationState().forwardEnabled
            withContext(Dispatchers.Main) {
                if (canGoForward) {
                    webViewContainer?.webView?.goForward()
                }
            }
        }
    }

    override fun dispatchEvent(eventName: String) {
        lifecycleHandler.dispatchEvent(eventName)
    }

    override fun navigate(fromUser: Boolean, url: String): NavigationResult {
        return urlFilter.navigate(fromUser, url)
    }

    override fun checkNavigation(url: String, mimeType: String): NavigationResult {
        return urlFilter.checkNavigation(url, mimeType)
    }

    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        HyprMXLog.d("HyprMXWebViewPresenter", "onDownloadStart $url with type $mimetype")

        // Only a NavigationRedirect leads to an action: the redirect URL is loaded with no extra
        // headers. Every other result ends the download callback without doing anything.
        when (val result = checkNavigation(url, mimetype)) {
            is NavigationRedirect -> webViewContainer?.loadUrl(result.url, null)
            else -> Unit
        }
    }

    override fun reloadPage() {
        sharedInterface.reloadPage()
    }

    override fun isLoading(): Boolean {
        return sharedInterface.isLoading()
    }

    /**
     * If the shared interface chooses to show the dialog, the container displays it and is left to
     * complete jsResult. Otherwise the dialog is resolved at once: cancel when it is cancelable,
     * confirm when it is not. True is always returned, so the WebView never shows its own dialog.
     */
    override fun handleJsDialog(
        isCancelable: Boolean,
        url: String,
        message: String,
        jsResult: JsResult
    ): Boolean {
        if (sharedInterface.handleJsDialog(isCancelable, url, message, jsResult)) {
            webViewContainer?.showJsDialog(isCancelable, message, jsResult)
        } else {
            if (isCancelable) {
                jsResult.cancel()
            } else {
                jsResult.confirm()
            }
        }

        return true
    }

    override fun handleRenderProcessGone(): Boolean {
        HyprMXLog.e("HyprMXWebViewPresenter", "onRenderProcessGone - The webview has reported a crash")

        // The value returned is the shared interface's decision; the also block only adds side
        // effects. When a container exists its views are always removed, but a new WebView is
        // built only when that decision is true.
        return sharedInterface.handleRenderProcessGone().also { useEngine ->
            webViewContainer?.let { container ->
                HyprMXLog.d("HyprMXWebView", "Removing webview {${container.webView.hashCode()}")
                container.removeAllViews()
                if (useEngine) {
                    val context = container.context
                    container.webView = WebViewFactory.createWebView(context)
                    // Settings are applied to the new WebView before the clients are attached and
                    // before it is added to the container.
                    container.applySettings()
                    // With no client, the rebuilt WebView gets no view client, chrome client or
                    // download listener.
                    container.client?.let {
                        container.webView.webViewClient = ClientAdapter(it)
                        container.webView.webChromeClient = ChromeClient(it)
                        container.webView.setDownloadListener(it)
                    }
                    val webView = container.webView
                    // Makes the new WebView fill the FrameLayout container on both axes.
                    webView.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    container.addView(webView)
                }
            }
        }
    }

    override fun setAdHtml(data: String) {
        launch {
            withContext(Dispatchers.Main) {
                webViewContainer?.loadData(data, "text/html", "UTF-8")
            }
        }
    }

    /**
     * Extra headers are fetched on the main thread at the moment of loading, so they reflect the
     * shared interface's state at that time.
     */
    override fun setUrl(url: String) {
        launch {
            withContext(Dispatchers.Main) {
                webViewContainer?.loadUrl(url, sharedInterface.getExtraHeaders())
            }
        }
    }

    override fun setCatalogFramePost(data: String) {
        launch {
            withContext(Dispatchers.Main) {
                // Posts to the service locator's base URL joined with ENDPOINT_CATALOG_FRAME; the
                // body is the data encoded as UTF-8 bytes.
                webViewContainer?.webView?.postUrl(
                    SDKServiceLocator.getHyprMXUrl() + ENDPOINT_CATALOG_FRAME,
                    data.encodeToByteArray()
                )
            }
        }
    }

    override fun callJavascriptMethod(methodName: String, args: String?) {
        sharedInterface.callJavascriptMethod(methodName, args)
    }

    override fun getWebViewState(): String {
        return sharedInterface.getWebViewState()
    }

    /**
     * Answers the WebView's file-chooser request. An earlier callback still stored is given null
     * before being replaced, so a chooser that was never completed is cancelled. Whether this
     * callback is handled is left to the shared interface.
     */
    fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        HyprMXLog.d("HyprMXWebViewPresenter", "onShowFileChooser")
        fileChooserCallback?.onReceiveValue(null) // Cancel any pending operation
        fileChooserCallback = filePathCallback // Remember the callback for the return trip

        return sharedInterface.handleFileChooser(fileChooserParams)
    }

    override fun interceptRequest(
        url: String,
        userAgentString: String?,
        javaScriptEnabled: Boolean
    ): WebResourceResponse? {
        return sharedInterface.interceptRequest(url, userAgentString, javaScriptEnabled)
    }

    /**
     * Expects input such as
     * {"permissionId":3,"permissions":[{"permission":"A","granted":true},{"permission":"B","granted":false}]},
     * which grants only A to request 3. If a permission name repeats, the later entry wins.
     * Parsing runs outside the try block, so malformed JSON throws to the caller and the stored
     * request stays pending.
     */
    override fun permissionResponse(data: String) {
        val json = JSONObject(data)
        val permissionId = json.getInt("permissionId")
        val permissionsArray = json.getJSONArray("permissions")
        val requested = HashMap<String, Boolean>()

        for (i in 0 until permissionsArray.length()) {
            val permission = permissionsArray.getJSONObject(i)
            requested[permission.getString("permission")] = permission.getBoolean("granted")
        }

        // The request is removed before it is answered, so a second reply with the same id finds
        // nothing. An unknown id gives null, and the safe calls then skip both grant and deny.
        val request = pendingPermissionRequests.remove(permissionId)
        try {
            val granted = requested.filter { it.value }.map { it.key }
            when {
                // If no permission is granted, the whole request is denied rather than granted
                // with an empty array.
                granted.isEmpty() -> request?.deny()
                else -> request?.grant(granted.toTypedArray())
            }
        } catch (e: Exception) {
            // Exceptions and Errors from grant or deny are logged and never rethrown.
            HyprMXLog.e("HyprMXWebViewPresenter", "Exception while adjusting permissions: ${e.localizedMessage}")
        } catch (e: Error) {
            HyprMXLog.e("HyprMXWebViewPresenter", "Error while adjusting permissions: ${e.localizedMessage}")
        }
    }

    override fun postUrl(url: String, postParams: String) {
        launch {
            withContext(Dispatchers.Main) {
                webViewContainer?.postUrl(url, postParams)
            }
        }
    }

    /**
     * Parses a configuration JSON and applies it to the container. Every key is required: a
     * missing key, or a value that cannot be read as the expected type, throws, and the whole
     * update is dropped after logging, leaving the current settings in place.
     */
    override fun updateWebViewConfiguration(data: String) {
        val config = try {
            val json = JSONObject(data)
            val scrollable = json.getBoolean("isWebViewScrollable")
            val bounceEnabled = json.getBoolean("isWebViewScrollBounceEnabled")
            val allowPinchGesture = json.getBoolean("allowsPinchGesture")
            val allowsLinkPreview = json.getBoolean("allowsLinkPreview")
            val javaScriptEnabled = json.getBoolean("javaScriptEnabled")
            val domStorageEnabled = json.getBoolean("domStorageEnabled")
            val loadWithOverviewMode = json.getBoolean("loadWithOverviewMode")
            val useWideViewPort = json.getBoolean("useWideViewPort")
            val displayZoomControls = json.getBoolean("displayZoomControls")
            val builtInZoomControls = json.getBoolean("builtInZoomControls")
            val supportsMultipleWindows = json.getBoolean("supportsMultipleWindows")
            // The background colour is the alpha string joined in front of the colour string, for
            // example "FF" + "000000" gives "FF000000".
            val backgroundColor = json.getString("alpha") + json.getString("backgroundColor")
            val customUserAgent = json.getString("customUserAgent")
            val playbackRequiresUserAction = json.getBoolean("playbackRequiresUserAction")

            WebViewConfigUpdate(
                scrollable,
                bounceEnabled,
                allowPinchGesture,
                allowsLinkPreview,
                javaScriptEnabled,
                domStorageEnabled,
                loadWithOverviewMode,
                useWideViewPort,
                displayZoomControls,
                builtInZoomControls,
                supportsMultipleWindows,
                backgroundColor,
                customUserAgent,
                playbackRequiresUserAction
            )
        } catch (e: Exception) {
            HyprMXLog.e("createWebViewConfigEvent", "Exception parsing config ${e.localizedMessage}")
            null
        }

        if (config != null) {
            webViewContainer?.settings = with(config) {
                // The arguments are positional and most are Booleans, so their order must match
                // the constructor's parameter order exactly; swapping two would still compile.
                WebViewConfiguration(
                    scrollable,
                    bounceEnable,
                    allowPinchGesture,
                    linkPreview,
                    javascriptEnabled,
                    domStorageEnabled,
                    loadWithOverviewMode,
                    useWideViewPort,
                    displayZoomControls,
                    builtInZoomControls,
                    supportMultiWindow,
                    backgroundColor,
                    customUserAgent,
                    playbackRequiresUserAction
                )
            }

            // Runs only after settings has been assigned, so the new values take effect; both
            // steps are skipped when the container is null.
            webViewContainer?.applySettings()
        } else {
            HyprMXLog.d("HyprMXWebViewPresenter", "Error parsing webview configuration update event")
        }
    }

    override fun runScript(script: String) {
        launch {
            withContext(Dispatchers.Main) {
                webViewContainer?.evaluateJsMethod(script)
            }
        }
    }

    override fun navigateTo(url: String) {
        sharedInterface.navigateTo(url)
    }

    /**
     * The paused alert script is sent to the page first, then the container starts its alert job
     * and paused delay, in that order.
     */
    override fun pauseJSExecution() {
        launch {
            withContext(Dispatchers.Main) {
                webViewContainer?.webView?.evaluateJavascript(JsEvent.APP_PAUSED_COMMAND_ALERT.js, null)
                webViewContainer?.apply {
                    initiateAppPausedAlertJob()
                    startAppPausedDelay()
                }
            }
        }
    }

    /**
     * The container's recovery attempt count is reset before the page is told the app is visible
     * again.
     */
    override fun resumeJSExecution() {
        launch {
            withContext(Dispatchers.Main) {
                webViewContainer?.let {
                    it.resetRecoveryAttempts()
                    it.webView.evaluateJavascript(JsEvent.APP_VISIBLE_COMMAND_ALERT.js, null)
                }
            }
        }
    }

    override fun isReady(): Boolean {
        return sharedInterface.isReady()
    }
}
