package ad.display

/** Calls onAdImpression on the host's presenter, if one is set. */
internal class SyncSessionAction(
    private val host: ViewPresenter
) {
    suspend fun invoke() {
        val guardedPresenter = host.presenter.get()
        // A null presenter makes this a no-op; nothing is thrown.
        guardedPresenter?.onAdImpression()
    }
}
