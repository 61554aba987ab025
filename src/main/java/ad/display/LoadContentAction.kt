package ad.display

import actions.ShowAlertDialogTask
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs ShowAlertDialogTask for the host's presenter on the main dispatcher, if a presenter is set. */
internal class LoadContentAction(
    private val host: ViewPresenter,
    private val webContent: String
) {
    suspend fun invoke() {
        val guardedPresenter = host.presenter.get()
        // Throws ClassCastException if the presenter is not a HyprMXBaseViewController.
        guardedPresenter?.let { presenter ->
            val activity = presenter as HyprMXBaseViewController
            // webContent goes to the task unchanged; it runs on the main dispatcher before invoke
            // resumes.
            withContext(Dispatchers.Main) {
                val task = ShowAlertDialogTask(activity, webContent)
                task()
            }
        }
    }
}
