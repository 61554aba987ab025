/*
 * Forwards dialog button clicks to a held listener and drops that listener once the dialog's
 * window detaches, after which clicks do nothing.
 */
package app.imagecache;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogClickWrapper implements DialogInterface.OnClickListener {
    public DialogClickWrapper(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // A local copy lets the null check and the call see the same listener.
        DialogInterface.OnClickListener current = this.listener;
        if (current != null) {
            current.onClick(dialogInterface, which);
        }

    }

    public final void installWindowListener(Dialog dialog) {
        // The registered WindowDetachListener is what later clears the listener field.
        dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(new WindowDetachListener(this));
    }

    public DialogInterface.OnClickListener listener;
}
