package ad.display

/** Calls onAdClicked on the host's presenter, if one is set. */
internal class ResetViewAction(
    private val host: ViewPresenter
) {
    suspend fun invoke() {
        val guardedPresenter = host.presenter.get()
        // Skipped entirely when get() returns null; onAdClicked takes no arguments.
        guardedPresenter?.onAdClicked()
    }
}
