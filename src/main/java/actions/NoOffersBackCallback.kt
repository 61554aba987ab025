/*
 * On a back press, sets activity.e, launches an await of the activity result listener, then
 * finishes the activity.
 */
package actions

import androidx.activity.OnBackPressedCallback
import com.hyprmx.android.sdk.activity.HyprMXNoOffersActivity
import kotlinx.coroutines.launch

/**
 * Callback run when the back button is pressed.
 */
internal class NoOffersBackCallback(
    val activity: HyprMXNoOffersActivity
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.e = true

        activity.c?.apply {
            // launch does not suspend, so finish() below runs at once; if activity.c is null
            // nothing is awaited.
            launch {
                AwaitActivityResultTask(this@apply).execute()
            }
        }

        activity.finish()
    }
}
