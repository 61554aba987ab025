/*
 * Connects the header fragment to this presenter and styles the fragment from the header model.
 */
package header

import app.imagecache.parseHexColor
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import com.hyprmx.android.sdk.header.WebTrafficHeaderFragment

internal class WebTrafficHeaderPresenterImpl (
    private val headerUIModel: WebTrafficHeader,
    private val webTrafficHeaderView: WebTrafficHeaderFragment,
    showCloseButton : Boolean,
    private val navigationPresenter: HyprMXWebTrafficViewController
) : WebTrafficHeaderPresenter {

    /**
     * Runs once at construction: the view gets this presenter before any styling call, the close
     * button is shown only when showCloseButton is true, and each color string goes through
     * parseHexColor.
     */
    init {
        webTrafficHeaderView.setPresenter(this)
        if ( showCloseButton)
        {
            webTrafficHeaderView.showCloseButton(parseHexColor(headerUIModel.closeButtonColor))
        }
        webTrafficHeaderView.setBackgroundColor(parseHexColor(headerUIModel.bgColor))
        webTrafficHeaderView.setMinHeight(headerUIModel.minimumHeaderHeight)
    }
}
