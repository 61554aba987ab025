/*
 * Sends the stored string to presenter.permissionCheckAction on the main dispatcher; when
 * presenterRef yields null, execute returns without effect.
 */
package app.browser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SavePageTask(private val config: BrowserConnector,
                            private val data: String) {

    suspend fun execute() {
        val presenter = config.presenterRef.get() ?: return
        withContext(Dispatchers.Main) { presenter.permissionCheckAction(data) }
    }
}
