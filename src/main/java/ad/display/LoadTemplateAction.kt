package ad.display

import actions.ShowBrowserTask
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs ShowBrowserTask for the host's presenter on the main dispatcher, if a presenter is set. */
internal class LoadTemplateAction(
    private val host: ViewPresenter,
    private val webUrl: String
) {
    suspend fun invoke() {
        val guardedPresenter = host.presenter.get()
        // The cast throws ClassCastException unless the presenter is a HyprMXBaseViewController.
        guardedPresenter?.let { presenter ->
            val activity = presenter as HyprMXBaseViewController
            // The browser task runs on the main thread; invoke resumes once it returns.
            withContext(Dispatchers.Main) {
                val task = ShowBrowserTask(activity, webUrl)
                task()
            }
        }
    }
}
