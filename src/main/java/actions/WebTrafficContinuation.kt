/*
 * Keeps the suspended state of HyprMXWebTrafficViewController.updateLayout. On resumption it
 * stores the delivered value, flags the label and calls updateLayout again. The suppression lets
 * it extend ContinuationImpl and read Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package actions

import android.view.ViewGroup
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WebTrafficContinuation(val controller: HyprMXWebTrafficViewController, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var layoutParams: ViewGroup.LayoutParams? = null
    var cachedController: HyprMXWebTrafficViewController? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as a resumption
        label = label or Int.MIN_VALUE
        // A label of 1 becomes -2147483647 after the line above.
        return HyprMXWebTrafficViewController.updateLayout(controller, this)
    }
}
