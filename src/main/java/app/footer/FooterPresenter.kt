/*
 * Drives a footer view from a FooterStyle and forwards the view's taps to the URL and navigation
 * presenters. The constructor pushes visibility, height, navigation, text and colour into the
 * view, then starts a coroutine to fetch each icon. Icon results are dropped once the view reports
 * an invalid context. Enabling back or forward navigation also forces the footer to be visible.
 */
package app.footer

import app.imagecache.ImageCacheManager
import app.imagecache.ValueResult
import app.imagecache.parseHexColor
import com.hyprmx.android.sdk.footer.FooterContract
import com.hyprmx.android.sdk.footer.FooterFragment
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class FooterPresenter(
    private val urlPresenter: FooterContract.URLPresenter,
    private val navigationPresenter: FooterContract.NavigationPresenter,
    footerUIModel: FooterStyle,
    private val footerView: FooterFragment,
    navigationEnabled: Boolean,
    private val imageCacheManager: ImageCacheManager
) : FooterContract.Presenter, CoroutineScope {

    private val scope = Job()
    /**
     * Both icon loads run under this single Job on the main dispatcher, so view updates after
     * fetchImage happen on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = scope + Dispatchers.Main

    init {
        footerView.setPresenter(this)

        // Example: text "  " with hideText false and icon1 null keeps the footer hidden; icon2
        // alone never makes it visible.
        val isVisible = (!footerUIModel.hideText && !footerUIModel.text?.trim().isNullOrEmpty())
                || footerUIModel.icon1 != null
        footerView.setVisible(isVisible)

        footerView.setMinimumHeight(footerUIModel.minHeight)

        footerView.enableNavigation(navigationEnabled)

        // Text is set whenever it is non-blank, even when hideText is true.
        val text = footerUIModel.text
        if (text != null && text.trim().isNotEmpty()) {
            footerView.setText(text)
        }

        // A null colour leaves the view's background unchanged.
        footerUIModel.backgroundColor?.let { footerView.setBackgroundColor(parseHexColor(it)) }

        val icon1 = footerUIModel.icon1
        // Icons with a zero or negative size are skipped without any fetch.
        if (icon1 != null && icon1.width > 0 && icon1.height > 0) {
            launch {
                val result = imageCacheManager.fetchImage(icon1.portraitUrl)

                // Like icon2, applied or logged only while the view's context is still valid.
                if (!footerView.isContextInvalid) {
                    if (result is ValueResult) {
                        footerView.setIcon1(result.value, icon1.width, icon1.height)
                    } else {
                        HyprMXLog.e("FooterPresenter", "Unable to load footer icon1.")
                    }
                }
            }
        }

        val icon2 = footerUIModel.icon2
        if (icon2 != null && icon2.width > 0 && icon2.height > 0) {
            launch {
                val result = imageCacheManager.fetchImage(icon2.portraitUrl)

                if (!footerView.isContextInvalid) {
                    if (result is ValueResult) {
                        footerView.setIcon2(result.value, icon2.width, icon2.height)
                    } else {
                        HyprMXLog.e("FooterPresenter", "Unable to load footer icon2.")
                    }
                }
            }
        }
    }

    override fun didTapBack() {
        navigationPresenter.didTapBack()
    }

    override fun didTapForward() {
        navigationPresenter.didTapForward()
    }

    override fun didTapURL(url: String) {
        urlPresenter.didTapURL(url)
    }

    override fun didTapIcon(iconIndex: Int) {
        navigationPresenter.didTapIcon(iconIndex)
    }

    /**
     * Enabling makes the footer visible, but disabling does not hide it again.
     */
    override fun enableBackwardNavigation(enable: Boolean) {
        if (enable) {
            footerView.setVisible(true)
        }
        footerView.enableBackNavigation(enable)
    }

    override fun enableForwardNavigation(enable: Boolean) {
        if (enable) {
            footerView.setVisible(true)
        }
        footerView.enableForwardNavigation(enable)
    }

    override fun setVisible(visible: Boolean) {
        footerView.setVisible(visible)
    }
}
