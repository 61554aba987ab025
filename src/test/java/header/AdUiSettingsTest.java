/*
 * Checks WebTrafficHeaderParser and NoAdParser. A full header becomes a WebTrafficHeader, a null
 * header gives built-in defaults, a header missing a required key throws, and the no-ad message
 * fills defaults for keys it lacks.
 */
package header;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import ui.form.NoAdMessage;
import ui.form.NoAdParser;

public class AdUiSettingsTest {
    /**
     * Minimum sizes come as nested objects holding width and height.
     */
    private static JSONObject size(int width, int height) throws JSONException {
        return new JSONObject().put("width", width).put("height", height);
    }

    private static JSONObject fullHeader() throws JSONException {
        return new JSONObject()
            .put("header_background_color", "FFFFFF").put("title_text", "Title")
            .put("next_button_text", "Go").put("finish_button_text", "Done").put("countdown_text", "%s s")
            .put("finish_button_minimum_size", size(70, 30)).put("next_button_minimum_size", size(50, 25))
            .put("next_button_color", "111111").put("finish_button_color", "222222")
            .put("page_indicator_color", "333333").put("page_indicator_color_selected", "444444")
            .put("minimum_header_height", 48).put("close_button_color", "555555").put("chevron_color", "666666");
    }

    @Test
    public void parsesAFullHeader() throws JSONException {
        WebTrafficHeader header = WebTrafficHeaderParser.INSTANCE.parseHeader$fancade(fullHeader().put("spinner_tint_color", "777777"));
        // The nested minimum sizes are flattened in order after the color and four texts: finish
        // 70 by 30, then next 50 by 25.
        assertEquals(new WebTrafficHeader("FFFFFF", "Title", "Go", "Done", "%s s", 70, 30, 50, 25,
            "111111", "222222", "333333", "444444", 48, "555555", "666666", "777777"), header);
        // spinner_tint_color alone is optional.
        assertEquals(null, WebTrafficHeaderParser.INSTANCE.parseHeader$fancade(fullHeader()).getSpinnerColor());
    }

    @Test
    public void aNullHeaderGivesTheDefaultAndAMissingKeyThrows() throws JSONException {
        // A null header yields a default that sets a spinner color, whereas a parsed header
        // without that key has none.
        WebTrafficHeader defaults = WebTrafficHeaderParser.INSTANCE.parseHeader$fancade(null);
        assertEquals("D9D9D9", defaults.getBgColor());
        assertEquals(55, defaults.getMinimumHeaderHeight());
        assertEquals("737373", defaults.getSpinnerColor());
        JSONObject partial = fullHeader();
        partial.remove("chevron_color");
        // Removing a required key, here chevron_color, throws instead of falling back to a
        // default.
        assertThrows(JSONException.class, () -> WebTrafficHeaderParser.INSTANCE.parseHeader$fancade(partial));
    }

    @Test
    public void noAdMessageFillsDefaultsForMissingKeys() throws JSONException {
        // Missing keys take defaults, while the given title_size of 22 is kept.
        NoAdMessage message = NoAdParser.INSTANCE.parse(new JSONObject().put("title_size", 22));
        assertEquals("This ad is not available based on your response. Tap close or the back key to continue.", message.getTitle());
        assertEquals(22, message.getTitleSize());
        assertEquals("#282828", message.getTitleColor());
    }
}
