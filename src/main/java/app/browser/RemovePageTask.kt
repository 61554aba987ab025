/*
 * Creates a ShareSheetContinuation from the presenter and stored string and invokes it on the main
 * dispatcher, unless no presenter exists.
 */
package app.browser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemovePageTask(private val config: BrowserConnector,
                              private val data: String) {

    suspend fun execute() {
        val presenter = config.presenterRef.get() ?: return
        withContext(Dispatchers.Main) { ShareSheetContinuation(presenter, data)() }
    }
}
