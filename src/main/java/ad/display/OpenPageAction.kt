package ad.display

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

/** Passes the three strings to the host's presenter, if one is set. */
internal class OpenPageAction(
    private val host: ViewPresenter,
    private val spot: String,
    private val ad: String,
    private val page: String
) {
    suspend fun invoke() {
        val guardedPresenter = host.presenter.get()
        // Runs on the caller's dispatcher. The cast throws unless the presenter is a
        // HyprMXBaseViewController.
        guardedPresenter?.let { presenter ->
            HyprMXBaseViewController.H(presenter as HyprMXBaseViewController, spot, ad, page)
        }
    }
}
