/*
 * Logs a browser display error, then finishes the activity and releases the presenter.
 */
package app.browser

import com.hyprmx.android.sdk.utility.HyprMXLog

internal fun HyprMXBrowserPresenter.displayErrorAction(message: String) {
    HyprMXLog.d("HyprMXBrowserPresenter", "Dislay error occured while displaying the browser: $message")
    activity?.finish()
    release()
}
