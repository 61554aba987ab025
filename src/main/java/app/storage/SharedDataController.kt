/*
 * Lets script code read SharedPreferences values and subscribe to their changes. Construction
 * injects the object into the engine and launches a coroutine that registers it as the change
 * listener, so changes made before that coroutine runs are not reported. getSharedValue answers
 * with a JSON object holding the value, and monitorSharedValue records which script object to
 * notify for a key. onSharedPreferenceChanged reads that shared map and calls onValueChanged on
 * the matching script object.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import com.hyprmx.android.sdk.annotation.RetainMethodSignature
import jsengine.JsEngine
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.json.JSONException
import org.json.JSONObject
import x2.b_2
import ze.e0_2

/**
 * Bridge that allows javascript to read and subscribe to android SharedPreferences.
 */
internal class SharedDataController(
    appContext: Context,
    private val jsEngine: JsEngine,
    parentScope: CoroutineScope
) : SharedPreferences.OnSharedPreferenceChangeListener, CoroutineScope {

    private val scope: CoroutineScope = parentScope + CoroutineName("PreferencesController")

    private val preferences: SharedPreferences by lazy {
        b_2.a(appContext)
    }

    /**
     * Maps a preference key to a script expression naming its listener, so each key has at most
     * one listener.
     */
    private val listeners = HashMap<String?, String>()

    init {
        jsEngine.addInterface(
            name = "HYPRSharedDataController",
            objectToInject = this
        )
        scope.launch(e0_2.b()) {
            preferences.registerOnSharedPreferenceChangeListener(
                this@SharedDataController
            )
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    @RetainMethodSignature
    @Throws(JSONException::class)
    fun getSharedValue(key: String): String {
        val field = JSONObject()
        // A stored Int 5 gives {"value":5}. A missing key, or an unlisted type such as a string
        // set, gives null, and put then drops the entry, so the result is "{}".
        val value = when (preferences.all[key]) {
            is Boolean -> preferences.getBoolean(key, false)
            is String -> preferences.getString(key, "")
            is Int -> preferences.getInt(key, 0)
            is Float -> preferences.getFloat(key, 0f)
            is Long -> preferences.getLong(key, 0L)
            else -> null
        }
        field.put("value", value)
        return field.toString()
    }

    @RetainMethodSignature
    fun monitorSharedValue(listener: String, key: String) {
        // A second call for the same key replaces the earlier listener.
        listeners[key] = listener
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        // monitorSharedValue never stores a null key, so a null key from the callback matches
        // nothing.
        if (listeners.containsKey(key) && preferences != null) {
            val value = preferences.all[key]

            val field = JSONObject().apply {
                put("key", key)
                put("value", value)
            }.toString()
            // The listener string is inserted into the script text exactly as it was given.
            jsEngine.evaluate("${listeners[key]}.onValueChanged($field);")
        }
    }
}
