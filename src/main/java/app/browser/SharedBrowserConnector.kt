/*
 * Turns browser callbacks into named events sent through a single event publisher, which also
 * supplies the publisher id and is destroyed along with this connector. Most events carry no
 * payload, while image captures and permission responses carry maps built here.
 */
package app.browser

import app.events.EventPublisher
import app.imagecache.PermissionResult
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class SharedBrowserConnector(private val eventPublisher: EventPublisher) : BrowserEventSink {

    override val publisherId: String get() = eventPublisher.publisherId

    override fun onBackButtonPressed() = eventPublisher.send("onBackButtonPressed", null)
    override fun onClose() = eventPublisher.send("onClose", null)
    override fun destroy() = eventPublisher.destroy()
    /**
     * A null file path is sent as an empty url string.
     */
    override fun imageCaptured(filePath: String?) = eventPublisher.send("imageCaptured", mapOf("url" to (filePath ?: "")))
    override fun onBrowserReady() = eventPublisher.send("onBrowserReady", null)
    override fun onSharePressed() = eventPublisher.send("onSharePressed", null)
    override fun onNavigateBackPressed() = eventPublisher.send("onNavigateBackPressed", null)
    override fun onNavigateForwardPressed() = eventPublisher.send("onNavigateForwardPressed", null)
    /**
     * The native object must be a CoroutineScope, or the cast throws.
     */
    override fun attachNativeObject(nativeObject: Any) = eventPublisher.attachNativeObject(nativeObject as CoroutineScope)

    override fun onPermissionResponse(permissionResults: ArrayList<PermissionResult>, permissionId: Int) {
        HyprMXLog.d("BrowserSharedConnector", "permissionResponse - $permissionId")
        // Each result becomes a JSON object with permission and granted fields, kept in input
        // order, and an empty list sends an empty permissions list.
        val results = permissionResults.map { result -> JSONObject().put("permission", result.permission).put("granted", result.granted) }
        eventPublisher.send("permissionResponse", mapOf("permissions" to results, "permissionId" to permissionId))
    }
}
