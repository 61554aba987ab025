/*
 * Sets the header's page count for the given index, using the page-count colour from the settings.
 * It also restores the configured title text, which the reset and full-screen states clear to
 * empty.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import app.imagecache.DimensionUtils

class UpdatePageCount(
    private val controller: HyprMXWebTrafficViewController,
    private val pageIndex: Int
) {
    fun execute() {
        controller.webTrafficHeaderPresenter.view.setPageCount(
            pageIndex,
            DimensionUtils.parseColor(controller.webTrafficHeaderPresenter.settings.pageCountColor)
        )
        controller.webTrafficHeaderPresenter.view.setTitleText(controller.webTrafficHeaderPresenter.settings.titleText)
    }

}
