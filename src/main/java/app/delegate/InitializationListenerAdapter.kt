/*
 * Turns the initialization listener callback into a coroutine resumption, so the suspended caller
 * receives the InitResult that the callback reports.
 */
package app.delegate

import com.hyprmx.android.sdk.core.HyprMXIf
import com.hyprmx.android.sdk.core.InitResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class InitializationListenerAdapter(
    private val continuation: Continuation<InitResult>
) : HyprMXIf.HyprMXInitializationListener {
    override fun onInitialized(result: InitResult) {
        continuation.resume(result)
    }
}
