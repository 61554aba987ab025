/*
 * Groups what the required-information actions share and acts as a coroutine scope by taking the
 * context of the wrapped scope, so its coroutines are cancelled along with that scope.
 */
package actions

import app.imagecache.ImageCache
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import presentation.ActivityResultListener
import ui.form.UiComponents

class RequiredInfoScope(
    val activityResultListener: ActivityResultListener,
    val imageCacheManager: ImageCache,
    val uiComponents: UiComponents,
    val requiredInformation: List<Map<String, Any?>>,
    val scope: CoroutineScope,
) : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
