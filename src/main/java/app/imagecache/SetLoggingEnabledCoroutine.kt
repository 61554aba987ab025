/*
 * Applies the logging override at once and persists it for LoadLoggingPrefCoroutine; returns
 * whether the synchronous commit succeeded.
 */
package app.imagecache

import android.content.Context
import com.hyprmx.android.sdk.utility.HyprMXLog

class SetLoggingEnabledCoroutine(
    private val context: Context,
    private val enabled: Boolean
) {
  suspend fun setLoggingEnabled(): Boolean {
    HyprMXLog.isLoggingOverrideFromServerEnabled = enabled
    val prefs = context.getSharedPreferences("hyprmx_prefs_internal", Context.MODE_PRIVATE)
    return prefs.edit().putBoolean("ALL_LOGGING_ENABLED_PREF", enabled).commit()
  }
}
