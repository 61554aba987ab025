package ad.display

/** Calls onAdEvent on the host's presenter, if one is set. */
internal class DismissAction(
    private val host: ViewPresenter
) {
    suspend fun invoke() {
        val guardedPresenter = host.presenter.get()
        // A null presenter means no call; onAdEvent takes no arguments.
        guardedPresenter?.onAdEvent()
    }
}
