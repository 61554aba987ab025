/*
 * Delegates straight to controller.o.h(), adding no logic of its own.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

internal class HideOverlayTask(
    val controller: HyprMXBaseViewController
) {
    suspend fun execute() {
        controller.o.h()
    }

}
