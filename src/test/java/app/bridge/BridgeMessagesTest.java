/*
 * Checks three bridge message shapes: the script that JsFunctionCall builds, the JSON that
 * MessageToController writes, and what CallbackToNative parses back.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class BridgeMessagesTest {
    @Test
    public void jsFunctionCallBuildsTheScriptWithAndWithoutOptionalArguments() {
        assertEquals("SSA_CORE.SDKController.runFunction('load?parameters={\"a\":1}','onOk','onFail');",
            new JsFunctionCall("load", "{\"a\":1}", "onOk", "onFail").toScript());
        // With null parameters, an empty success callback and a null fail callback, only the
        // function name remains, with no query and no callback arguments.
        assertEquals("SSA_CORE.SDKController.runFunction('load');", new JsFunctionCall("load", null, "", null).toScript());
    }

    @Test
    public void messageToControllerCarriesIdsAndParams() throws JSONException {
        MessageToController message = new MessageToController("ad-7", "show", new JSONObject().put("muted", true));
        JSONObject json = new JSONObject(message.toJsonString());
        // MessageToController makes the id itself, so the test reads it back instead of fixing it.
        assertEquals(message.getMessageId(), json.getString("msgId"));
        assertEquals("ad-7", json.getString("adId"));
        assertEquals(true, json.getJSONObject("params").getBoolean("muted"));
    }

    @Test
    public void callbackToNativeReadsMsgIdAndOptionalParams() {
        CallbackToNative callback = CallbackToNative.parse("{\"msgId\":\"m1\",\"params\":{\"ok\":1}}");
        assertEquals("m1", callback.getMsgId());
        assertEquals(1, callback.getParams().optInt("ok"));
        // A missing params key gives null, not an empty object.
        assertNull(CallbackToNative.parse("{\"msgId\":\"m2\"}").getParams());
    }
}
