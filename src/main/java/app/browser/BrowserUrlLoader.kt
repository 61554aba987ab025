/*
 * Passes url to dispatchEvent on the activity's c; it is skipped when either is null.
 */
package app.browser

internal class BrowserUrlLoader(
    private val presenter: HyprMXBrowserPresenter,
    private val url: String
) {
    suspend operator fun invoke() {
        presenter.activity?.c?.dispatchEvent(url)
    }
}
