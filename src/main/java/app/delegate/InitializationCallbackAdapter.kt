/*
 * Forwards each initialization result from the SDK's listener interface straight to the wrapped
 * lambda, synchronously on whichever thread calls onInitialized.
 */
package app.delegate

import com.hyprmx.android.sdk.core.HyprMXIf
import com.hyprmx.android.sdk.core.InitResult

/**
 * Adapts a plain lambda to the initialization listener interface.
 */
class InitializationCallbackAdapter(val callback: (InitResult) -> Unit) :
    HyprMXIf.HyprMXInitializationListener {
    override fun onInitialized(result: InitResult) {
        callback.invoke(result)
    }
}
