/*
 * Forwards app background and foreground events from native code to the JavaScript engine by
 * evaluating a script that calls the matching handler on a global AppLifecycleController object.
 */
package app.delegate

import com.hyprmx.android.sdk.annotation.RetainMethodSignature
import com.hyprmx.android.sdk.utility.HyprMXLog
import jsengine.JsEngine

class AppLifecycleNotifier(
    private val jsEngine: JsEngine
) : AppLifecycleListener {

    @RetainMethodSignature
    override fun onAppBackgrounded() {
        HyprMXLog.d("AppLifecycleController", "Notifying JS of Background Event")

        // The typeof guard turns the call into a no-op when the script has not defined
        // AppLifecycleController, instead of throwing inside the engine.
        val safeJsCall =
            "if (typeof globalThis.AppLifecycleController !== 'undefined') { globalThis.AppLifecycleController.onAppBackgrounded(); }"

        jsEngine.evaluateJavascript(safeJsCall)
    }

    @RetainMethodSignature
    override fun onAppForegrounded() {
        HyprMXLog.d("AppLifecycleController", "Notifying JS of Foreground Event")

        val safeJsCall =
            "if (typeof globalThis.AppLifecycleController !== 'undefined') { globalThis.AppLifecycleController.onAppForegrounded(); }"

        jsEngine.evaluateJavascript(safeJsCall)
    }
}
