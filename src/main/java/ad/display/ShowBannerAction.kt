package ad.display

/** Calls onAdClosed with the flag on the host's presenter, if one is set. */
internal class ShowBannerAction(
    private val host: ViewPresenter,
    private val ad: Boolean
) {
    suspend fun invoke() {
        val guardedPresenter = host.presenter.get()
        // Skipped when no presenter is set; the flag passes through unchanged.
        guardedPresenter?.onAdClosed(ad)
    }
}
