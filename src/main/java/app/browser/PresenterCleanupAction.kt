/*
 * Hands presenter cleanup to its close() method.
 */
package app.browser

internal fun HyprMXBrowserPresenter.presenterCleanupAction() {
    close()
}
