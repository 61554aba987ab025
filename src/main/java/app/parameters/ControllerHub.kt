package app.parameters

import app.js.JsEngine
import app.network.NetworkController
import com.hyprmx.android.sdk.utility.HyprMXProperties

/**
 * Only clientErrorController is kept as a property; the engine and network controller are passed
 * in but not stored.
 */
class ControllerHub(
    jsEngine: JsEngine,
    val clientErrorController: ClientErrorController,
    networkController: NetworkController,
) {
    init {
        // The base URL is read here but not kept.
        HyprMXProperties.baseUrl
    }
}
