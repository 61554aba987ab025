/*
 * Maps an orientation string to the requestedOrientation of controller.e, taking the orientation
 * lock flag into account.
 */
package actions

import android.content.pm.ActivityInfo
import app.imagecache.OrientationUtils
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

internal class SetOrientationTask(
    val orientationString: String,
    val controller: HyprMXBaseViewController,
    val isOrientationLock: Boolean
) {
    suspend fun execute() {
        when {
            orientationString == "portrait" -> {
                controller.e.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            orientationString == "landscape" -> {
                controller.e.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            // Branch order matters: "portrait" and "landscape" always win, but any other string
            // with the lock off pins the current orientation of controller.c. For example, "none"
            // with isOrientationLock false lands here, not on the sensor branch.
            isOrientationLock.not() -> {
                controller.e.requestedOrientation = OrientationUtils.orientationOf(controller.c)
            }
            // Reached only with the lock on. An unrecognized string with the lock on matches no
            // branch and leaves the orientation unchanged.
            orientationString == "none" -> {
                controller.e.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        }
    }
}
