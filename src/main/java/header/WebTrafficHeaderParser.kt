/*
 * Builds a WebTrafficHeader from the header JSON object, reading every key as required except the
 * spinner tint, and uses fixed built-in values when no object is given.
 */
package header

import app.imagecache.optStringOrNull
import org.json.JSONObject

internal object WebTrafficHeaderParser {

    /**
     * Returns a header for any input: null yields the defaults, while a present object missing a
     * required key makes the org.json getters throw JSONException.
     */
    internal fun parseHeader(headerJSON: JSONObject?) : WebTrafficHeader
    {
        if ( headerJSON != null)
        {
            // Both button sizes come from nested objects holding width and height keys;
            // spinner_tint_color alone is read with optStringOrNull, into the nullable
            // spinnerColor.
            return WebTrafficHeader(
                headerJSON.getString("header_background_color"),
                headerJSON.getString("title_text"),
                headerJSON.getString("next_button_text"),
                headerJSON.getString("finish_button_text"),
                headerJSON.getString("countdown_text"),
                headerJSON.getJSONObject("finish_button_minimum_size").getInt("width"),
                headerJSON.getJSONObject("finish_button_minimum_size").getInt("height"),
                headerJSON.getJSONObject("next_button_minimum_size").getInt("width"),
                headerJSON.getJSONObject("next_button_minimum_size").getInt("height"),
                headerJSON.getString("next_button_color"),
                headerJSON.getString("finish_button_color"),
                headerJSON.getString("page_indicator_color"),
                headerJSON.getString("page_indicator_color_selected"),
                headerJSON.getInt("minimum_header_height"),
                headerJSON.getString("close_button_color"),
                headerJSON.getString("chevron_color"),
                headerJSON.optStringOrNull("spinner_tint_color")
            )
        }
        else
        {
            // place a default
            return WebTrafficHeader(
                "D9D9D9",
                "<font color='#3a3a3a'>Some websites</font>",
                "<font color='#ffffff'>Next</font>",
                "<font color='#ffffff'>Finish</font>",
                "<font color='#5D5D5D'><b>%s</b></font>",
                60, 20,
                60, 20,
                "527FBD", "527FBD", "AAAAAA", "527FBD", 55, "5D5D5D",
                "ffffff", "737373")
        }
    }
}
