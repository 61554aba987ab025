package ad.display

/** Calls onAdDisplayed with the flag on the host's presenter, if one is set. */
internal class HideBannerAction(
    private val host: ViewPresenter,
    private val ad: Boolean
) {
    suspend fun invoke() {
        val guardedPresenter = host.presenter.get()
        // Nothing happens without a presenter; the ad flag is forwarded as-is.
        guardedPresenter?.onAdDisplayed(ad)
    }
}
