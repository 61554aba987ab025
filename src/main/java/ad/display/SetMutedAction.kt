package ad.display

/** Calls onAdReady with the flag on the host's presenter, if one is set. */
internal class SetMutedAction(
    private val host: ViewPresenter,
    private val muted: Boolean
) {
    suspend fun invoke() {
        val guardedPresenter = host.presenter.get()
        // The muted flag becomes onAdReady's argument; no presenter means no call.
        guardedPresenter?.onAdReady(muted)
    }
}
