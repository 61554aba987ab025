/*
 * Bundles the result listener and UI components with a coroutine scope it delegates to, so tasks
 * can launch on it directly.
 */
package actions

import app.presentation.ActivityResultListener
import kotlinx.coroutines.CoroutineScope
import ui.form.UiComponents

internal class PresentationScope(
    val activityResultListener: ActivityResultListener,
    val uiComponents: UiComponents,
    private val scope: CoroutineScope
) : CoroutineScope by scope
