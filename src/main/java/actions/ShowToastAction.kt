/*
 * Shows the toast for a string resource through the controller's toast presenter.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

class ShowToastAction(private val controller: HyprMXBaseViewController, private val messageResId: Int) {
    operator fun invoke() {
        controller.toastPresenter.showToast(messageResId)
    }
}
