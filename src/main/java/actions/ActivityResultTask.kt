/*
 * Forwards an activity result to the controller's activity delegate, adding the activity's
 * application context first and the controller itself last.
 */
package actions

import android.content.Intent
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

suspend fun handleActivityResult(
    controller: HyprMXBaseViewController,
    requestCode: Int,
    resultCode: Int,
    data: Intent?
) {
    val applicationContext = controller.activity.applicationContext
    controller.activityDelegate.onActivityResult(applicationContext, requestCode, resultCode, data, controller)
}
