/*
 * Handles image and instance callbacks that the script engine makes through the interface name
 * registered at construction. Image requests start cache downloads in coroutines on the supplied
 * scope, so each call returns before its download runs. Stored instances are web view containers
 * kept in a map by view model identifier; removing one drops the entry and notifies the script
 * side through the shared helper.
 */
package preload

import android.content.Context
import com.hyprmx.android.sdk.annotation.RetainMethodSignature
import com.hyprmx.android.sdk.utility.HyprMXLog
import app.imagecache.ImageCache
import jsengine.JsEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.webview.WebViewContainer

internal class PreloadController(
    jsEngine: JsEngine,
    private val imageCacheManager: ImageCache,
    private val applicationContext: Context,
    private val coroutineScope: CoroutineScope
) : PreloadEventListener,
    PreloadControllerSharedInterface,
    CoroutineScope by coroutineScope {

    /**
     * Entries are added only inside coroutines started by storeInstance, so an entry appears some
     * time after that call returns.
     */
    private val preloadedWebViewMap = mutableMapOf<String, WebViewContainer>()
    private val preloadControllerShared: PreloadControllerSharedInterface = PreloadControllerShared(jsEngine)

    init {
        jsEngine.addJavascriptInterface("HYPRCacheListener", this)
    }

    override fun notifyInstanceRemoved(viewModelIdentifier: String) {
        preloadControllerShared.notifyInstanceRemoved(viewModelIdentifier)
    }

    @RetainMethodSignature
    override fun preloadPortraitImage(portraitUrl: String, width: Int, height: Int, cache: Boolean?) {
        // launch comes from the delegated scope, so cancelling that scope also cancels downloads
        // that have not finished.
        launch {
            imageCacheManager.startImageDownload(portraitUrl)
        }
    }

    @RetainMethodSignature
    override fun preloadUIImage(
        url: String,
        width: Int,
        height: Int,
        duration: Float?,
        persist: Boolean?,
        takeOverModalImage: Int?,
        takeOverModalImageContainer: Int?
    ) {
        launch {
            imageCacheManager.startImageDownload(url)
        }
    }

    override fun removeInstance(viewModelIdentifier: String) {
        HyprMXLog.d("PreloadController", "removeInstance for $viewModelIdentifier")

        preloadedWebViewMap.remove(viewModelIdentifier)
        // This runs whether or not the map had an entry, so the script side hears of every removal
        // request.
        preloadControllerShared.notifyInstanceRemoved(viewModelIdentifier)
    }

    override fun storeInstance(viewModelIdentifier: String) {
        HyprMXLog.d("PreloadController", "storeInstance for $viewModelIdentifier")

        launch {
            WebViewContainer(applicationContext).apply {
                bind(viewModelIdentifier, null)
                preloadedWebViewMap[viewModelIdentifier] = this
            }
        }
    }
}
