package ad.display

import actions.ShowToastAction
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs ShowToastAction for the host's presenter on the main dispatcher, if a presenter is set. */
internal class SetOrientationAction(
    private val host: ViewPresenter,
    private val orientation: Int
) {
    suspend fun invoke() {
        val guardedPresenter = host.presenter.get()
        // The cast throws ClassCastException unless the presenter is a HyprMXBaseViewController.
        guardedPresenter?.let { presenter ->
            val activity = presenter as HyprMXBaseViewController
            // orientation is passed unchanged to ShowToastAction, which runs on the main thread.
            withContext(Dispatchers.Main) {
                val task = ShowToastAction(activity, orientation)
                task()
            }
        }
    }
}
