/*
 * Groups the result listener, image cache, UI components, required-information list and coroutine
 * scope into one holder whose references cannot be reassigned.
 */
package actions

import activityresult.ActivityResultListener
import app.imagecache.ImageCache
import kotlinx.coroutines.CoroutineScope
import ui.form.UiComponents

class ControllerDependencies(
    val activityResultListener: ActivityResultListener,
    val imageCacheManager: ImageCache,
    val uiComponents: UiComponents,
    val requiredInformation: List<*>,
    val scope: CoroutineScope
)
