/*
 * Turns a JSON navigation decision string into a NavigationResult, and allows navigation whenever
 * the input can't be parsed or the decision is unknown.
 */
package app.imagecache

import org.json.JSONException
import org.json.JSONObject

internal object NavigationDecisionParser {
    fun parseNavigationDecision(json: String): NavigationResult {
        try {
            val jsonData = JSONObject(json)
            // A missing decision key throws JSONException, so it also ends in NavigationAllowed.
            val decision = jsonData.getString("decision")
            val url = jsonData.optStringOrNull("url")
            return when (decision) {
                "NAVIGATION_ALLOWED" -> NavigationAllowed.INSTANCE
                "OPEN_OUTSIDE_APPLICATION" -> OpenOutsideApplication.INSTANCE
                "NAVIGATION_BLOCKED" -> NavigationBlocked.INSTANCE
                "NAVIGATION_REDIRECTED" -> {
                    // A redirect without a url can't be followed, so it degrades to allowing the
                    // original navigation; {"decision":"NAVIGATION_REDIRECTED"} gives
                    // NavigationAllowed.
                    if (url != null) {
                        NavigationRedirect(url)
                    } else {
                        NavigationAllowed.INSTANCE
                    }
                }
                else -> NavigationAllowed.INSTANCE
            }
        } catch (e: JSONException) {
            // If there is an json exception we should default to allowing
            return NavigationAllowed.INSTANCE
        }
    }
}
