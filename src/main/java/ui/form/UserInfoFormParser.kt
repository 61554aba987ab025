/*
 * Reads title, title_color and title_size from a form object, with defaults of "", FFFFFF and 16,
 * and passes its footer object to FooterParser.
 */
package ui.form

import app.footer.FooterParser
import app.footer.FooterStyle
import org.json.JSONObject

object UserInfoFormParser {
    fun parse(json: JSONObject): UserInfoForm {
        return try {
            val title = json.optString("title", "")
            val titleColor = json.optString("title_color", "FFFFFF")
            val titleSize = json.optInt("title_size", 16)


            // optJSONObject returns null when footer is absent or not an object, and that null is
            // passed to FooterParser unchanged.
            val footer = FooterParser.parseFooter(json.optJSONObject("footer"))

            return UserInfoForm(title, titleColor, titleSize, footer)
        } catch (exception: Exception) {
            UserInfoForm("", "FFFFFF", 16, FooterStyle.DEFAULT)
        }
    }
}
