/*
 * Builds a NoAdMessage from a JSON object, using title, title_color and title_size when present
 * and otherwise the default text, "#282828" and 18.
 */
package ui.form

import org.json.JSONException
import org.json.JSONObject

object NoAdParser {
    fun parse(json: JSONObject): NoAdMessage {
        return try {
            val title =
                json.optString("title", "This ad is not available based on your response. Tap close or the back key to continue.")
            val titleColor = json.optString("title_color", "#282828")
            val titleSize = json.optInt("title_size", 18)
            NoAdMessage(title, titleSize, titleColor)
        } catch (exception: JSONException) {
            NoAdMessage("This ad is not available based on your response. Tap close or the back key to continue.", 18, "#282828")
        }
    }
}
