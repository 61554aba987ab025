/*
 * Hands the controller's own activity to its activity delegate for attachment.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

suspend fun bindActivity(controller: HyprMXBaseViewController) {
    val activity = controller.activity
    controller.activityDelegate.attachActivity(activity)
}
