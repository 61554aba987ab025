/*
 * Opens the given URL through controller.n.showHyprMXBrowser and does nothing else.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

internal class ShowBrowserTask(
    val controller: HyprMXBaseViewController,
    val url: String
) {
    suspend fun execute() {
        controller.n.showHyprMXBrowser(url)
    }
}
