/*
 * Hands the stored string to presenter.calendarEventAction on the main dispatcher, returning early
 * when presenterRef yields null.
 */
package app.browser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadPageTask(private val config: BrowserConnector,
                            private val data: String) {

    suspend fun execute() {
        val presenter = config.presenterRef.get() ?: return
        withContext(Dispatchers.Main) { presenter.calendarEventAction(data) }
    }
}
