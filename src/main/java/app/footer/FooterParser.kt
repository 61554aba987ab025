/*
 * Turns an optional footer JSON object into a FooterStyle, returning FooterStyle.EMPTY for null
 * input.
 */
package app.footer

import org.json.JSONObject

object FooterParser {

    fun parseFooter(json: JSONObject?): FooterStyle {
        if(json == null) return FooterStyle.EMPTY

        // Only the first two entries of images are read, and each must hold an image object, or
        // that icon stays null.
        val imagesJSON = if(json.has("images")) json.getJSONArray("images") else null
        val icon1 = imagesJSON?.optJSONObject(0)?.optJSONObject("image")?.let {
            // portrait_url is required and throws if absent; height and width default to 15, and
            // link defaults to an empty string.
            FooterImage(
                it.getString("portrait_url"),
                it.optInt("height", 15),
                it.optInt("width", 15),
                it.optString("link")
            )
        }
        val icon2 = imagesJSON?.optJSONObject(1)?.optJSONObject("image")?.let {
            FooterImage(
                it.getString("portrait_url"),
                it.optInt("height", 15),
                it.optInt("width", 15),
                it.optString("link")
            )
        }

        // min_height defaults to 51, and text and background_color default to empty strings when
        // missing.
        return FooterStyle(
            json.optString("text"),
            json.optString("background_color"),
            json.optInt("min_height", 51),
            icon1,
            icon2
        )
    }
}
