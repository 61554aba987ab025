/*
 * Wraps a command addressed to an ad and tags it with a random message id; toJsonString carries
 * the id, ad id and params, but not the command.
 */
package app.bridge

import java.util.UUID

import org.json.JSONObject

class MessageToController(
    private val adId: String,
    val command: String,
    private val params: JSONObject
) {
    /**
     * A new UUID is generated for each instance, so two messages built from the same arguments are
     * not equal.
     */
    var messageId = UUID.randomUUID().toString()
        private set

    fun toJsonString(): String {
        return JSONObject()
            .put("msgId", messageId)
            .put("adId", adId)
            .put("params", params)
            .toString()
    }

    override fun equals(other: Any?): Boolean {
        val message = other as? MessageToController ?: return false
        if (this === message) {
            return true
        }

        // Params are compared by their serialized text rather than as JSON objects.
        return messageId == message.messageId &&
            adId == message.adId &&
            command == message.command &&
            params.toString() == message.params.toString()
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun toString(): String {
        return "MessageToController(adId=$adId, command=$command, params=$params)"
    }
}
