/*
 * Exposes a private SharedPreferences file to the JavaScript engine as a string key-value store.
 * The object registers itself with the engine at construction, and script code then calls getItem
 * and setItem on it.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import com.hyprmx.android.sdk.annotation.RetainMethodSignature
import jsengine.JsEngine

internal class LocalStorageBridge(
    appContext: Context,
    jsEngine: JsEngine
) {

    /**
     * Lazy, so the preferences file is opened only on the first getItem or setItem call.
     */
    private val preferences: SharedPreferences by lazy {
        appContext.getSharedPreferences("hyprmx_prefs_internal", Context.MODE_PRIVATE)
    }

    init {
        jsEngine.addInterface(
            name = "hyprMXLocalStorage",
            objectToInject = this
        )
    }

    @RetainMethodSignature
    fun getItem(key: String): String? {
        // Default ad_id_opted_out to false.
        return if (key == "ad_id_opted_out") {
            preferences.getString(key, "false")
        } else {
            preferences.getString(key, null)
        }
    }

    @RetainMethodSignature
    fun setItem(key: String, value: String) {
        // apply() updates the in-memory values at once and writes to disk asynchronously.
        preferences.edit().putString(key, value).apply()
    }
}
