/*
 * Passes the stored string to the presenter's displayErrorAction on the main dispatcher, skipping
 * the call when no presenter is available.
 */
package app.browser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ClearPageTask(private val config: BrowserConnector,
                             private val data: String) {

    suspend fun execute() {
        val presenter = config.presenterRef.get() ?: return
        withContext(Dispatchers.Main) { presenter.displayErrorAction(data) }
    }
}
