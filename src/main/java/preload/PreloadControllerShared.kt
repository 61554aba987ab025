/*
 * Reports a removed instance to the script engine by evaluating a call with the identifier
 * JSON-quoted as a string.
 */
package preload

import jsengine.JsEngine
import org.json.JSONObject

internal class PreloadControllerShared(private val jsEngine: JsEngine) : PreloadControllerSharedInterface {
    override fun notifyInstanceRemoved(viewModelIdentifier: String) {
        jsEngine.evaluate("HYPRPreloadController.nativePreloadDidRemove(${JSONObject.quote(viewModelIdentifier)})")
    }
}
