package ad.display

import actions.ShowPlatformBrowserTask
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs ShowPlatformBrowserTask for the host's presenter on the main dispatcher, if a presenter is set. */
internal class EvaluateScriptAction(
    private val host: ViewPresenter,
    private val url: String
) {
    suspend fun invoke() {
        val guardedPresenter = host.presenter.get()
        // Throws ClassCastException if the presenter is not a HyprMXBaseViewController.
        guardedPresenter?.let { presenter ->
            val activity = presenter as HyprMXBaseViewController
            // The task is created and run on the main dispatcher; url is passed unchanged.
            withContext(Dispatchers.Main) {
                val task = ShowPlatformBrowserTask(activity, url)
                task()
            }
        }
    }
}
