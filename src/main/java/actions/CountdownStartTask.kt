/*
 * Starts a countdown on a web-traffic controller by storing the seconds on it and launching
 * runCountdown in the given scope, keeping the job on the controller.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun startCountdown(scope: CoroutineScope, seconds: Int, controller: HyprMXWebTrafficViewController) {
    HyprMXLog.d("HyprMXWebTrafficViewController", "Starting Countdown Timer ($seconds)")
    val countdownJob = controller.countdownJob
    // Only one countdown runs at a time
    if (countdownJob == null || countdownJob.isCompleted) {
        HyprMXLog.d("HyprMXWebTrafficViewController", "Starting count down timer")
        // While a job is still active this whole block is skipped, so a second call cannot reset
        // the stored seconds.
        controller.countdownSeconds = seconds
        controller.countdownJob = scope.launch { runCountdown(controller) }
    }
}
