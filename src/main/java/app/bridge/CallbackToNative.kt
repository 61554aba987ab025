/*
 * Holds a message id and optional JSON params parsed from a JSON string, with equality and hashing
 * built from both fields.
 */
package app.bridge

import org.json.JSONObject

class CallbackToNative(val msgId: String, val params: JSONObject?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val ctn = other as? CallbackToNative ?: return false
        if (msgId != ctn.msgId) return false
        if (params != ctn.params) return false
        return true
    }

    override fun hashCode(): Int {
        var result = msgId.hashCode()
        result = 31 * result + (params?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CallbackToNative(msgId=$msgId, params=$params)"
    }

    companion object {
        @JvmStatic
        fun parse(jsonStr: String): CallbackToNative {
            val json = JSONObject(jsonStr)
            // getString throws JSONException when msgId is absent, while optJSONObject yields null
            // when params is missing or not an object.
            val msgId = json.getString("msgId")
            val params = json.optJSONObject("params")
            return CallbackToNative(msgId, params)
        }
    }
}
