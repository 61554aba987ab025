/*
 * Shows a new title in the activity's title bar and clears the presenter's navigation lock, so the
 * next share, back or forward press is accepted.
 */
package app.browser

import com.hyprmx.android.sdk.utility.HyprMXLog

internal class TitleUpdate(
    private val presenter: HyprMXBrowserPresenter,
    private val title: String
) {
    suspend operator fun invoke() {
        HyprMXLog.d("HyprMXBrowserPresenter", "Updating title to ($title)")

        presenter.navigationLocked = false

        presenter.activity?.let { it.e!!.titleBar.title.text = title }
    }
}
