/*
 * Logs, then launches reportPowerState with controller.t on the power save listener's own
 * coroutine scope, returning without waiting for it to finish.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.powersavemode.DefaultPowerSaveModeListener
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.launch

internal class ReportPowerStateTask(
    val controller: HyprMXBaseViewController
) {
    suspend fun execute() {
        HyprMXLog.d("HyprMXBaseViewController", "Reporting power state to webview")
        // This cast throws if controller.g is not a DefaultPowerSaveModeListener.
        val listener = controller.g as DefaultPowerSaveModeListener
        val webview = controller.t
        listener.launch {
            reportPowerState(listener, webview)
        }
    }
}
