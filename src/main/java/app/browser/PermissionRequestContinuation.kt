/*
 * Parses a JSON array of permission names and requests them from the presenter's activity with the
 * given request code. Nothing happens without an activity, and malformed JSON throws JSONException
 * from invoke.
 */
package app.browser

import androidx.core.app.ActivityCompat
import org.json.JSONArray

internal class PermissionRequestContinuation(
    private val presenter: HyprMXBrowserPresenter,
    private val permissionsJson: String,
    private val requestCode: Int
) {
    suspend operator fun invoke() {
        presenter.activity?.let { activity ->
            val permissions = JSONArray(permissionsJson)
            val requests = (0 until permissions.length()).map { permissions.getString(it) }.toTypedArray()

            ActivityCompat.requestPermissions(activity, requests, requestCode)
        }
    }
}
