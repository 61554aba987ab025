/*
 * Shows an alert with the given message and a single OK button; pressing OK dismisses it and calls
 * controller.o.i().
 */
package actions

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import app.imagecache.DialogClickWrapper
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

internal class ShowAlertDialogTask(
    val controller: HyprMXBaseViewController,
    val message: String
) {
    suspend fun execute() {
        val dialogCallback = DialogInterface.OnClickListener { di, _ ->
            onOkClicked(controller, di)
        }

        // The OK listener is wrapped so the wrapper can also be given the dialog's window after
        // creation.
        val listenerWrapper =
            DialogClickWrapper(dialogCallback)

        val dialog: Dialog = AlertDialog.Builder(controller.c)
            .setMessage(message)
            .setNegativeButton(controller.c.getString(android.R.string.ok), listenerWrapper)
            .setCancelable(false)
            .create()
        // With setCancelable(false) as well, neither back nor an outside touch closes the dialog,
        // leaving OK as the only user exit.
        dialog.setCanceledOnTouchOutside(false)
        // The dialog is shown only while the activity is not finishing, yet the window listener
        // below is installed either way.
        if (controller.c.isFinishing.not()) { // Validate Activity state before showing Dialog.
            dialog.show()
        }
        listenerWrapper.installWindowListener(dialog)
    }

    companion object {
        /**
         * Dismisses the dialog first, then notifies the controller.
         */
        fun onOkClicked(controller: HyprMXBaseViewController, di: DialogInterface) {
            di.dismiss()
            controller.o.i()
        }
    }
}
