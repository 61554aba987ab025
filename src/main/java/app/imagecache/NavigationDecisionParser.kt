package app.imagecache

import org.json.JSONException
import org.json.JSONObject

internal object NavigationDecisionParser {
    fun parseNavigationDecision(json: String): NavigationResult {
        try {
            val jsonData = JSONObject(json)
            val decision = jsonData.getString("decision")
            val url = jsonData.optStringOrNull("url")
            return when (decision) {
                "NAVIGATION_ALLOWED" -> NavigationResult.NavigationAllowed
                "OPEN_OUTSIDE_APPLICATION" -> NavigationResult.OpenOutsideApplication
                "NAVIGATION_BLOCKED" -> NavigationResult.NavigationBlocked
                "NAVIGATION_REDIRECTED" -> {
                    if (url != null) {
                        NavigationResult.NavigationRedirect(url)
                    } else {
                        NavigationResult.NavigationAllowed
                    }
                }
                else -> NavigationResult.NavigationAllowed
            }
        } catch (e: JSONException) {
            // If there is an json exception we should default to allowing
            return NavigationResult.NavigationAllowed
        }
    }
}
