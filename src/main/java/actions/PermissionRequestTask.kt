/*
 * Parses a JSON array of permission names and requests them through ActivityCompat on controller.c
 * with the given request code.
 */
package actions

import androidx.core.app.ActivityCompat
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import org.json.JSONArray

internal class PermissionRequestTask(
    val jsonArray: String,
    val controller: HyprMXBaseViewController,
    val requestCode: Int,
) {
    suspend fun execute() {
        // Malformed JSON throws JSONException, which is not caught here; an empty array yields an
        // empty request.
        val jsonObject = JSONArray(jsonArray)
        val arrayList = ArrayList<String>()
        for (i in 0 until jsonObject.length()) {
            arrayList.add(jsonObject.getString(i))
        }
        ActivityCompat.requestPermissions(controller.c, arrayList.toTypedArray(), requestCode)
    }
}
