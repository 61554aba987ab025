/*
 * Runs the presenter's presenterCleanupAction on the main dispatcher, returning early when
 * presenterRef yields no presenter.
 */
package app.browser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CancelHandlerTask(private val config: BrowserConnector) {

    suspend fun execute() {
        val presenter = config.presenterRef.get() ?: return
        withContext(Dispatchers.Main) { presenter.presenterCleanupAction() }
    }
}
