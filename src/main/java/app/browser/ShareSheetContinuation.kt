/*
 * Opens the share sheet through the activity and then clears the navigation lock, which happens
 * even when no activity is attached.
 */
package app.browser

internal class ShareSheetContinuation(
    private val presenter: HyprMXBrowserPresenter,
    private val shareData: String
) {
    suspend operator fun invoke() {
        presenter.activity?.openShareSheet(shareData)

        presenter.navigationLocked = false
    }
}
