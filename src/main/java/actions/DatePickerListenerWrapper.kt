/*
 * Forwards date selections to a delegate that can be swapped or set to null, and can hook a
 * WindowAttachListener, given this wrapper, onto a dialog's decor view.
 */
package actions

import android.app.DatePickerDialog
import android.widget.DatePicker

class DatePickerListenerWrapper(
    var onDateSetListener: DatePickerDialog.OnDateSetListener?
) : DatePickerDialog.OnDateSetListener {

    fun attachToWindowListener(datePickerDialog: DatePickerDialog) {
        // Throws if the dialog has no window yet.
        val window = datePickerDialog.window!!
        val viewTreeObserver = window.decorView.viewTreeObserver

        viewTreeObserver.addOnWindowAttachListener(WindowAttachListener(this))
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // With no delegate set, a picked date is dropped silently.
        onDateSetListener?.onDateSet(view, year, month, dayOfMonth)
    }
}
