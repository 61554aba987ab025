/*
 * Creates a TitleUpdate from the presenter and stored string and invokes it on the main
 * dispatcher; a null presenter skips it.
 */
package app.browser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PrefetchPageTask(private val config: BrowserConnector,
                                private val data: String) {

    suspend fun execute() {
        val presenter = config.presenterRef.get() ?: return
        withContext(Dispatchers.Main) { TitleUpdate(presenter, data)() }
    }
}
