/*
 * Invokes a BackNavigationUpdate built from the flag and then the presenter on the main
 * dispatcher; nothing runs when presenterRef yields null.
 */
package app.browser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SetEnabledTask(private val config: BrowserConnector,
                              private val data: Boolean) {

    suspend fun execute() {
        val presenter = config.presenterRef.get() ?: return
        withContext(Dispatchers.Main) { BackNavigationUpdate(data, presenter)() }
    }
}
