package ad.display

/** Looks up the host's presenter; nothing is called on it. */
internal class CheckSessionAction(
    private val host: ViewPresenter,
    private val success: Boolean
) {
    suspend fun invoke() {
        // Only the lookup runs; the outcome is the same with or without a presenter.
        val guardedPresenter = host.presenter.get()
        guardedPresenter?.let { }
    }
}
