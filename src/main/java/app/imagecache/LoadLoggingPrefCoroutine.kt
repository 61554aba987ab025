/*
 * Restores the server logging override from private preferences, defaulting to off;
 * SetLoggingEnabledCoroutine writes the same file and key.
 */
package app.imagecache

import android.content.Context
import com.hyprmx.android.sdk.utility.HyprMXLog

internal class LoadLoggingPrefCoroutine(private val context: Context) {
  suspend fun loadLoggingPref() {
    val prefs = context.getSharedPreferences("hyprmx_prefs_internal",
        Context.MODE_PRIVATE)
    HyprMXLog.isLoggingOverrideFromServerEnabled =
        prefs.getBoolean("ALL_LOGGING_ENABLED_PREF", false)
  }
}
