package ad.display

/** Calls onAdProgress with the value on the host's presenter, if one is set. */
internal class SetProgressAction(
    private val host: ViewPresenter,
    private val progress: Int
) {
    suspend fun invoke() {
        val guardedPresenter = host.presenter.get()
        // progress is forwarded without range checks; a null presenter skips it.
        guardedPresenter?.onAdProgress(progress)
    }
}
