/*
 * Passes the event data string unchanged to the action handler's calendar-event call.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

suspend fun createCalendarEvent(controller: HyprMXBaseViewController, eventData: String) {
    controller.actionHandler.createCalendarEvent(eventData)
}
