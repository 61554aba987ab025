/*
 * Parses an optional JSON string into UiComponents, passing the user_info_form object to
 * UserInfoFormParser and the no_ad object to NoAdParser. A null string, a missing section or a
 * JSON error produces default values. The form defaults are an empty title, color FFFFFF, size 16
 * and FooterStyle.DEFAULT, and the no-ad message defaults are the standard text, size 18 and
 * "#282828".
 */
package ui.form

import app.footer.FooterStyle
import com.hyprmx.android.sdk.utility.HyprMXLog
import org.json.JSONException
import org.json.JSONObject

object UiComponentsParser {
    fun parse(jsonString: String?): UiComponents {
        if (jsonString == null) {
            return UiComponents(
                NoAdMessage("This ad is not available based on your response. Tap close or the back key to continue.", 18, "#282828"),
                UserInfoForm("", "FFFFFF", 16, FooterStyle.DEFAULT)
            )
        }

        // A malformed string, or a section that is present but not an object, throws JSONException
        // here. Both parts then fall back to defaults, and any part that already parsed is
        // discarded.
        return try {
            val json = JSONObject(jsonString)
            val userInfoForm =
                if (json.has("user_info_form")) {
                    val userInfoFormJson = json.getJSONObject("user_info_form")
                    UserInfoFormParser.parse(userInfoFormJson)
                } else {
                    UserInfoForm("", "FFFFFF", 16, FooterStyle.DEFAULT)
                }

            val noAdMessage =
                if (json.has("no_ad")) {
                    val noAdMessageJson = json.getJSONObject("no_ad")
                    NoAdParser.parse(noAdMessageJson)
                } else {
                    NoAdMessage("This ad is not available based on your response. Tap close or the back key to continue.", 18, "#282828")
                }

            UiComponents(noAdMessage, userInfoForm)
        } catch (exception: JSONException) {
            HyprMXLog.e("UiComponents", "Exception parsing UI Components")
            UiComponents(
                NoAdMessage("This ad is not available based on your response. Tap close or the back key to continue.", 18, "#282828"),
                UserInfoForm("", "FFFFFF", 16, FooterStyle.DEFAULT)
            )
        }
    }
}
