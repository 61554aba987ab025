/*
 * Starts at most one Open Measurement ad session for the controller's web view from the given
 * session data. It exits early when there is no measurement controller. It also leaves an existing
 * session in place and does not replace it.
 */
package actions

import android.webkit.WebView
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.utility.HyprMXLog
import openmeasurement.JsOmAdSession
import org.json.JSONException

class StartOmSessionAction(private val controller: HyprMXBaseViewController, private val sessionData: String) {
    operator fun invoke() {
        HyprMXLog.d(
            "HyprMXBaseViewController",
            "startOMSession"
        )
        // Without a measurement controller, nothing is started and only the log line above is
        // written.
        val openMeasurementController = controller.openMeasurementController ?: return
        val webView: WebView = controller.webViewHolder.webView
        // A stored session blocks any further start, so repeated calls do nothing beyond logging.
        if (openMeasurementController.adSession != null) {
            HyprMXLog.d("OpenMeasurementController", "Existing Ad Session already exists.")
        } else {
            try {
                // The session is stored before it is started
                JsOmAdSession(
                    openMeasurementController.omConfig,
                    sessionData
                ).also {
                    openMeasurementController.adSession = it
                }.start(webView)
            } catch (e: JSONException) {
                // The JSONException is only logged. If start threw it, the session is already
                // stored, so later calls treat it as existing.
                HyprMXLog.d("OpenMeasurementController", "Error starting js om ad session - ${e.localizedMessage}")
            }
        }
    }
}
