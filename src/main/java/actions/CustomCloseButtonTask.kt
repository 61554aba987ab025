/*
 * Adds or removes a custom close view in the layout returned by controller.C(), found by a fixed
 * view id. Enabling builds a blank 1dp square pinned to the top-right corner with 15dp top and
 * right margins. Clicking it calls controller.o.o(). The view is then registered with the open
 * measurement session as a close-ad friendly obstruction. Disabling removes the view and
 * unregisters it. Obstruction errors are logged and never thrown.
 */
package actions

import android.view.View
import android.widget.RelativeLayout
import app.ids.ViewIds
import app.imagecache.DimensionUtils
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.utility.HyprMXLog
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose

internal class CustomCloseButtonTask(
    val controller: HyprMXBaseViewController,
    val enable: Boolean
) {
    suspend fun execute() {
        if (enable) {
            // The id lookup makes enabling idempotent: a repeat call only logs and returns, so no
            // duplicate view or obstruction is added.
            if (controller.C().findViewById<View>(ViewIds.customCloseButton) != null) {
                HyprMXLog.d("HyprMXBaseViewController", "Custom close already enabled.")
                return
            }

            val closeButton = View(controller.c)
            closeButton.id = ViewIds.customCloseButton

            closeButton.setOnClickListener {
                controller.o.o()
            }

            // Width and height are both 1dp in pixels, so the view covers only a tiny spot inset
            // 15dp from the top and right edges.
            val buttonXYPX = DimensionUtils.dpToPx(1, controller.c.baseContext)
            val closeParams = RelativeLayout.LayoutParams(buttonXYPX, buttonXYPX).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                setMargins(0, DimensionUtils.dpToPx(15, controller.c), DimensionUtils.dpToPx(15, controller.c), 0)
            }

            controller.C().addView(closeButton, closeParams)

            // Register the close view as a friendly obstruction for open measurement.
            controller.h?.apply {
                // An IllegalArgumentException from registration is logged and swallowed, leaving
                // the button in place without a measurement registration.
                try {
                    session?.addFriendlyObstruction(
                        closeButton,
                        FriendlyObstructionPurpose.CLOSE_AD
                    )
                } catch (e: IllegalArgumentException) {
                    HyprMXLog.e("OpenMeasurementController", "Error registering obstruction with error msg - ${e.localizedMessage}")
                }
            }
        } else {
            // Disabling when no such view exists does nothing.
            val customCloseButton: View? = controller.C().findViewById(ViewIds.customCloseButton)

            if (customCloseButton != null) {
                controller.C().removeView(customCloseButton)
                controller.h?.apply {
                    try {
                        session?.apply {
                            try {
                                // Both nested catches only log, so the view stays removed even if
                                // unregistering the obstruction fails.
                                adSession?.removeFriendlyObstruction(customCloseButton)
                            } catch (e: IllegalArgumentException) {
                                HyprMXLog.e("OpenMeasurementAdSession", "Error removing registered obstruction with error msg - ${e.localizedMessage}")
                            }
                        }
                    } catch (e: IllegalArgumentException) {
                        HyprMXLog.e("OpenMeasurementController", "Error removing registered obstruction with error msg - ${e.localizedMessage}")
                    }
                }
            }
        }

    }
}
