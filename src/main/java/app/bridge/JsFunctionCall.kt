/*
 * Builds a JavaScript call to SSA_CORE.SDKController.runFunction from a function name, optional
 * query parameters and up to two extra string arguments.
 */
package app.bridge

class JsFunctionCall(
    private val funToCall: String,
    private val parameters: String? = "",
    private val secondArg: String? = "",
    private val thirdArg: String? = ""
) {

    fun toScript(): String {
        val b = StringBuilder()
        // Example: funToCall "a", parameters "x", secondArg "b" gives
        // runFunction('a?parameters=x','b'); null and empty arguments are both omitted.
        b.append("SSA_CORE.SDKController.runFunction('$funToCall")
        if (!parameters.isNullOrEmpty()) {
            b.append("?parameters=$parameters")
        }
        if (!secondArg.isNullOrEmpty()) {
            b.append("','$secondArg")
        }
        if (!thirdArg.isNullOrEmpty()) {
            b.append("','$thirdArg")
        }
        b.append("');")
        return b.toString()
    }
}
