package ad.display

import actions.SetOrientationTask
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs SetOrientationTask for the host's presenter on the main dispatcher, if a presenter is set. */
internal class LoadUrlAction(
    private val host: ViewPresenter,
    private val landscape: Boolean,
    private val url: String
) {
    suspend fun invoke() {
        val guardedPresenter = host.presenter.get()
        // Throws ClassCastException if the presenter is not a HyprMXBaseViewController.
        guardedPresenter?.let { presenter ->
            val activity = presenter as HyprMXBaseViewController
            // The task is built and run on the main dispatcher; invoke resumes after it returns.
            withContext(Dispatchers.Main) {
                val task = SetOrientationTask(url, activity, landscape)
                task()
            }
        }
    }
}
