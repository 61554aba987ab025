/*
 * Builds a PermissionRequestContinuation from the presenter, string and position, then invokes it
 * on the main dispatcher; does nothing without a presenter.
 */
package app.browser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadPageAtIndexTask(private val config: BrowserConnector,
                            private val data: String, private val position: Int) {

    suspend fun execute() {
        val presenter = config.presenterRef.get() ?: return
        withContext(Dispatchers.Main) { PermissionRequestContinuation(presenter, data, position)() }
    }
}
