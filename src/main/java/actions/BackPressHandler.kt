/*
 * Handles a back press on the required-information screen: it sets the activity's backPressed
 * flag, starts a cancel task in the controller's coroutine scope and closes the activity.
 */
package actions

import androidx.activity.OnBackPressedCallback
import com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity
import kotlinx.coroutines.launch

class BackPressHandler(private val activity: HyprMXRequiredInformationActivity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(onBackPressedCallback: OnBackPressedCallback) {
        activity.backPressed = true
        val requiredInfoController = activity.requiredInfoController
        // launch returns at once, so finish below runs without waiting for the cancel task.
        requiredInfoController.launch {
            CancelRequiredInfoTask(requiredInfoController).execute()
        }
        activity.finish()
    }
}
