/*
 * Shows a short toast of the given string resource through the presenter's context, and does
 * nothing while that context is null.
 */
package app.browser

import android.widget.Toast

internal class ToastMessage(
    private val presenter: HyprMXBrowserPresenter,
    private val messageResId: Int
) {
    suspend operator fun invoke() {
        presenter.context?.let { ctx ->
            Toast.makeText(ctx, ctx.getString(messageResId), Toast.LENGTH_SHORT).show()
        }
    }
}
