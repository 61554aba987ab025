/*
 * Makes a view's padding track selected window insets. A listener replaces the padding with the
 * insets of the requested types each time insets are dispatched, and then consumes them.
 */
package app.imagecache

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object WindowInsetsPadding {
    fun applyInsetsToPadding(
        insetsType: Int,
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val inset = windowInsets.getInsets(insetsType)
        // This replaces any existing padding entirely, so padding set elsewhere is lost once
        // insets arrive.
        view.setPadding(inset.left, inset.top, inset.right, inset.bottom)
        // Returning CONSUMED stops these insets from being dispatched further to the view's
        // children.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Applies the window insets of the given types as the padding of the view.
     */
    internal fun setInsetsPaddingListener(view: View, insetsType: Int) {
        // The requested insets pass runs after this call returns, so the listener registered next
        // still receives it.
        ViewCompat.requestApplyInsets(view)
        ViewCompat.setOnApplyWindowInsetsListener(view) { target, insets ->
            applyInsetsToPadding(insetsType, target, insets)
        }
    }

    /**
     * Applies the default window insets as the padding of the view.
     */
    fun applySystemBarPadding(view: View) = setInsetsPaddingListener(
        view,
        WindowInsetsCompat.Type.systemBars()
                or WindowInsetsCompat.Type.ime()
    )
}
