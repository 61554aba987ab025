/*
 * A callback that logs its request id and resumes that id's continuation on the controller,
 * passing along a cause that may be null.
 */
package app.delegate

import com.hyprmx.android.sdk.utility.HyprMXLog

internal class AsyncEvalCancelHandler(
    private val requestId: String,
    private val controller: ContinuationController
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        HyprMXLog.d(
            "DefaultContinuationController",
            "asyncEvaluateScriptForResponse cancelled for Id: $requestId"
        )
        controller.resumeWithError(requestId, cause)
    }
}
