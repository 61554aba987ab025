package ad.display

/** Calls onAdLoaded with the string on the host's presenter, if one is set. */
internal class SetTitleAction(
    private val host: ViewPresenter,
    private val title: String
) {
    suspend fun invoke() {
        val guardedPresenter = host.presenter.get()
        // The title string goes to onAdLoaded unchanged; a null presenter skips it.
        guardedPresenter?.onAdLoaded(title)
    }
}
