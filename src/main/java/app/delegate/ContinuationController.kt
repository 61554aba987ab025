/*
 * Bridges suspending Kotlin calls to asynchronous JavaScript. evaluateAsync suspends, stores its
 * continuation under a fresh random id and asks the engine to run callAsync with that id. The
 * script later calls resume or resumeWithError on the object exposed to it, which completes the
 * matching call. The pending map is the only shared state, and an entry leaves it when the script
 * answers.
 */
package app.delegate

import app.jsengine.JsEngine
import com.hyprmx.android.sdk.annotation.RetainMethodSignature
import com.hyprmx.android.sdk.utility.HyprMXLog
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ContinuationController(private val jsEngine: JsEngine) {
    private val pendingCalls = linkedMapOf<String, Continuation<Any?>>()

    init {
        jsEngine.addJavascriptInterface("NativeContinuationController", this)
    }

    suspend fun evaluateAsync(
        functionName: String,
        requestParams: String,
        jsonObject: String
    ): Any? =
        suspendCancellableCoroutine { continuation ->
            val callerId = UUID.randomUUID().toString()
            // The entry is stored before the script runs, so an answer that arrives during
            // evaluate still finds it.
            pendingCalls[callerId] = continuation

            // The two names are quoted, but requestParams and jsonObject go in unquoted, so they
            // must already be valid JavaScript expressions.
            jsEngine.evaluate(
                """
        globalThis.callAsync(
          "$callerId",
          "$functionName",
          $requestParams,
          $jsonObject
        )
      """.trimMargin()
            )

            continuation.invokeOnCancellation(
                AsyncEvalCancelHandler(
                    requestId = callerId,
                    controller = this
                )
            )
        }

    @Suppress("unused", "UNUSED_PARAMETER")
    @RetainMethodSignature
    fun resume(callerId: String, jsonResponse: Any?) {
        HyprMXLog.d("DefaultContinuationController", "resume $callerId")
        pendingCalls[callerId]?.resume(jsonResponse)
        pendingCalls.remove(callerId)
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    @RetainMethodSignature
    fun resumeWithError(callerId: String, errorDetails: Any?) {
        HyprMXLog.e("DefaultContinuationController", "resumeWithError $callerId")
        // An error completes the call normally with null, so evaluateAsync returns null instead of
        // throwing.
        pendingCalls[callerId]?.resume(null)
        pendingCalls.remove(callerId)
    }
}
