/*
 * Restarts the countdown from whatever count is left on the controller, so a paused countdown
 * resumes from the same value.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import com.hyprmx.android.sdk.utility.HyprMXLog

class ResumeCountDownTimer(
    private val controller: HyprMXWebTrafficViewController
) {
    suspend fun execute() {
        HyprMXLog.d("HyprMXWebTrafficViewController", "Resuming Countdown Timer (${controller.countDown})")
        controller.runCountDown(controller.countDown)
    }
}
