/*
 * Passes calendar event data to the activity when one is attached.
 */
package app.browser

internal fun HyprMXBrowserPresenter.calendarEventAction(data: String) {
    activity?.createCalendarEvent(data)
}
