/*
 * Reads the advertising id on the IO dispatcher, then stores it and the limit-ad-tracking flag on
 * ParameterControllerImpl. On failure it only logs, so both fields keep their previous values.
 */
package app.parameters

import android.content.Context
import app.imagecache.GaidAvailable
import app.imagecache.GaidFetcher
import app.imagecache.GaidResult
import app.imagecache.SharedSingletonImpl
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Fetches the advertising id off the main thread and stores it on the controller.
internal suspend fun ParameterControllerImpl.fetchGaid(context: Context) {
    val result: GaidResult = withContext(Dispatchers.IO) {
        GaidFetcher(context)
    }

    when (result) {
        is GaidAvailable -> {
            // Both writes go to volatile fields that the JS-facing getters read.
            gaid = result.googleAdId
            adIdOptedOut = result.limitAdTracking
        }

        is SharedSingletonImpl -> HyprMXLog.d("ParameterControllerImpl", "gaid fetched failed")
    }
}
