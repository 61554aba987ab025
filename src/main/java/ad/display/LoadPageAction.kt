package ad.display

import actions.ShowDialogTask
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs ShowDialogTask for the host's presenter on the main dispatcher, if a presenter is set. */
internal class LoadPageAction(
    private val host: ViewPresenter,
    private val popup: String
) {
    suspend fun invoke() {
        val guardedPresenter = host.presenter.get()
        // The cast throws ClassCastException unless the presenter is a HyprMXBaseViewController.
        guardedPresenter?.let { presenter ->
            val activity = presenter as HyprMXBaseViewController
            // The dialog task runs on the main thread; invoke suspends until it returns.
            withContext(Dispatchers.Main) {
                val task = ShowDialogTask(activity, popup)
                task()
            }
        }
    }
}
