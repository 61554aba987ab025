/*
 * Pauses the countdown by cancelling the controller's countdown job, leaving the remaining count
 * on the controller for a later resume.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import com.hyprmx.android.sdk.utility.HyprMXLog

class PauseCountDownTimer(
    private val controller: HyprMXWebTrafficViewController
) {
    fun execute() {
        HyprMXLog.d("HyprMXWebTrafficViewController", "Pausing Countdown Timer (${controller.countDown})")
        controller.countDownJob?.cancel()
    }
}
