/*
 * On window detach, clears the owning DialogClickWrapper's listener so later clicks are ignored;
 * attaching has no effect, and the owner is fixed at construction.
 */
package app.imagecache;

import android.view.ViewTreeObserver;

public final class WindowDetachListener implements ViewTreeObserver.OnWindowAttachListener {
    @Override
    public final void onWindowDetached() {
        this.owner.listener = null;
    }

    @Override
    public final void onWindowAttached() {
    }

    public final DialogClickWrapper owner;

    public WindowDetachListener(DialogClickWrapper owner) {
        this.owner = owner;
    }
}
