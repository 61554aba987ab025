/*
 * Wraps the presenter and stored integer in a ToastMessage and invokes it on the main dispatcher,
 * skipping it without a presenter.
 */
package app.browser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SelectPageTask(private val config: BrowserConnector,
                              private val data: Int) {

    suspend fun execute() {
        val presenter = config.presenterRef.get() ?: return
        withContext(Dispatchers.Main) { ToastMessage(presenter, data)() }
    }
}
