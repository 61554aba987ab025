/*
 * Dismisses any open offer cancellation dialog and clears the reference, so a repeated call does
 * nothing.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.utility.HyprMXLog

suspend fun dismissCancellationDialog(controller: HyprMXBaseViewController) {
    HyprMXLog.d("HyprMXBaseViewController", "dismissOfferCancellationDialog")
    controller.offerCancellationDialog?.dismiss()
    controller.offerCancellationDialog = null
}
