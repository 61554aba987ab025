/*
 * Runs the countdown stored on the controller. It decrements the count each second and refreshes
 * the timer view, and when the count reaches zero it starts the ad view controller's timer.
 * Because the count lives on the controller, pause and resume continue from it.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CountDownTimerLoop(
    private val controller: HyprMXWebTrafficViewController
) {
    // Counts down once per second while the scope stays active.
    suspend fun execute(coroutineScope: CoroutineScope) {
        if (controller.countDown <= 0) return
        delay(1000L)

        while (coroutineScope.isActive) {
            // The count is decremented before it is checked. Starting from 3, the first two ticks
            // show 2 and 1, and the third tick reaches 0, calls startTimer once and then breaks.
            if (--controller.countDown <= 0) {
                HyprMXLog.d("HyprMXWebTrafficViewController", "CountDownTimer fired!")
                controller.adViewController.startTimer()
            } else {
                HyprMXLog.d("HyprMXWebTrafficViewController", "updateTimerView")
                controller.updateTimerView()
            }

            if (controller.countDown <= 0) break
            delay(1000L)
        }
    }
}
