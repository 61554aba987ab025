/*
 * Turns the collected map into JSON and passes it to the page's completion function through the
 * owner's JS evaluator.
 */
package actions

import org.json.JSONObject

class RequiredInfoCompletedAction(
    private val owner: RequiredInfoScope,
    private val requiredInfo: HashMap<*, *>
) {
    operator fun invoke() {
        owner.activityResultListener.jsEvaluator.evaluate("HYPRPresentationController.requiredInfoPresentationCompletedWithParams(" + JSONObject(requiredInfo) + ");")
    }
}
