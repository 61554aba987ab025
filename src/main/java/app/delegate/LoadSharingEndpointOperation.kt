/*
 * Reads the distributor id through the controller and persists it with SaveDistributorIdOperation
 * on the IO dispatcher, so the preference write runs off the caller's thread.
 */
package app.delegate

import com.hyprmx.android.sdk.core.HyprMXController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadSharingEndpointOperation(
    private val controller: HyprMXController
) {
    suspend fun run() {
        val distributorId = controller.c.distributorId()

        withContext(Dispatchers.IO) {
            SaveDistributorIdOperation(
                controller = controller,
                distributorId = distributorId
            ).run()
        }
    }
}
