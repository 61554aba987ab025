/*
 * Calls presenter.releaseActivityAction on the main dispatcher, or returns immediately when
 * presenterRef yields null.
 */
package app.browser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ResetHandlerTask(private val config: BrowserConnector) {

    suspend fun execute() {
        val presenter = config.presenterRef.get() ?: return
        withContext(Dispatchers.Main) { presenter.releaseActivityAction() }
    }
}
