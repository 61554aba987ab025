/*
 * Reports a client error to the JS engine by building a dispatchCEC call, with the message escaped
 * by JSONObject.quote into a quoted string literal.
 */
package app.parameters

import app.imagecache.ErrorType
import app.js.JsEngine
import org.json.JSONObject

class ClientErrorController(
    private val jsEngine: JsEngine,
) {
    // Sends a client error to the JS layer.
    fun dispatchError(hyprMXErrorType: ErrorType, errorMessage: String, severity: Int) {
        jsEngine.evaluate("dispatchCEC({ message:${JSONObject.quote(errorMessage)}, type:'${hyprMXErrorType.name}', severity:$severity })")
    }
}
