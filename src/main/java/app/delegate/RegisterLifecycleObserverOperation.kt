/*
 * Attaches the controller as an observer of the process lifecycle. Removing it first means each
 * run registers it afresh.
 */
package app.delegate

import androidx.lifecycle.ProcessLifecycleOwner
import com.hyprmx.android.sdk.core.HyprMXController

internal class RegisterLifecycleObserverOperation(
    private val controller: HyprMXController
) {
    fun run() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(controller)
        ProcessLifecycleOwner.get().lifecycle.addObserver(controller)
    }
}
