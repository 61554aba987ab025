/*
 * Finishes the presenter's activity and does nothing when none is attached.
 */
package app.browser

internal fun HyprMXBrowserPresenter.finishActivityAction() {
    activity?.finish()
}
