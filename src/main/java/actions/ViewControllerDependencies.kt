/*
 * Groups the activity result listener, the UI components and the coroutine scope that are handed
 * to a view controller.
 */
package actions

import events.ActivityResultListener
import ui.form.UiComponents
import kotlinx.coroutines.CoroutineScope

class ViewControllerDependencies(
    val activityResultListener: ActivityResultListener,
    val uiComponents: UiComponents,
    val scope: CoroutineScope
)
