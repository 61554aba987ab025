package ad.display

/** Calls onAdTimeout with the value on the host's presenter, if one is set. */
internal class SetVolumeAction(
    private val host: ViewPresenter,
    private val error: Int
) {
    suspend fun invoke() {
        val guardedPresenter = host.presenter.get()
        // The error value is forwarded as given; no presenter means no call.
        guardedPresenter?.onAdTimeout(error)
    }
}
