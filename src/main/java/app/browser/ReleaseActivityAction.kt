/*
 * Asks the activity's browser handler to release that activity, when one is attached.
 */
package app.browser

internal fun HyprMXBrowserPresenter.releaseActivityAction() {
    activity?.let { activity ->
        activity.browserHandler.releaseActivity(activity)
    }
}
