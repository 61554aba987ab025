/*
 * Wraps a script in a JavaScript try/catch whose catch body depends on the error mode.
 */
package app.bridge

import com.ironsource.z1_2

class TryCatchScript(private val script: String, private val errorMode: Int) {
    private val logError = "console.log(\"JS exception: \" + JSON.stringify(e));"

    fun buildScript(): String {
        // Mode 0 and every value from mode 1 through mode 3 log the exception to the console; any
        // other mode inserts the literal text empty.
        val onErrorBehavior = when (errorMode) {
            z1_2.MODE_0.f() -> {
                logError
            }

            in z1_2.MODE_1.f()..z1_2.MODE_3.f() -> {
                logError
            }

            else -> {
                "empty"
            }
        }

        return "try{$script}catch(e){$onErrorBehavior}"
    }
}
