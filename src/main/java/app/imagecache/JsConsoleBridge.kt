/*
 * Exposes a console object to the JavaScript engine. Its debug, log, warn and error calls are
 * forwarded to HyprMXLog at the matching level under one tag, and its messages call returns the
 * log's accumulated messages. Registration happens in the constructor, so the bridge is live as
 * soon as it is built.
 */
package app.imagecache

import app.jsengine.JsEngine
import com.hyprmx.android.sdk.annotation.RetainMethodSignature
import com.hyprmx.android.sdk.utility.HyprMXLog

internal class JsConsoleBridge(jsEngine: JsEngine): ConsoleInterface {
    init {
        jsEngine.addJavascriptInterface("console", this)
    }

    @RetainMethodSignature
    override fun debug(message: String) {
        HyprMXLog.longDebugLog("HyprMXCore", message)
    }

    @RetainMethodSignature
    override fun error(message: String) {
        HyprMXLog.e("HyprMXCore", message)
    }

    @RetainMethodSignature
    override fun log(message: String) {
        HyprMXLog.i("HyprMXCore", message)
    }

    @RetainMethodSignature
    override fun messages(): String {
        return HyprMXLog.getLoggedMessages()
    }

    @RetainMethodSignature
    override fun warn(message: String) {
        HyprMXLog.w("HyprMXCore", message)
    }
}
