/*
 * Ends an ad once by sending any earned reward to the JS engine, then reporting completion to the
 * listener.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

suspend fun presentReward(controller: HyprMXBaseViewController) {
    // Runs at most once per controller
    if (controller.adFinished) {
        return
    }
    if (controller.presenter.isRewardEarned()) {
        controller.activityResultListener.jsEngine.evaluate("HYPRPresentationController.adRewarded();")
    }
    controller.activityResultListener.onAdFinished(controller.presenter.isCompleted())
    // Set only after both reports, so an exception above leaves it false.
    controller.adFinished = true
}
