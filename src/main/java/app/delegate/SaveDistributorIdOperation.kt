/*
 * Writes the distributor id under one key in a private shared preferences file. apply updates
 * memory at once and writes to disk in the background.
 */
package app.delegate

import com.hyprmx.android.sdk.core.HyprMXController

internal class SaveDistributorIdOperation(
    private val controller: HyprMXController,
    private val distributorId: String
) {
    fun run() {
        val sharedPreferences = controller.c
            .applicationContext()
            .getSharedPreferences("hyprmx_prefs_internal", 0)

        sharedPreferences.edit()
            .putString("distributor_id", distributorId)
            .apply()
    }
}
