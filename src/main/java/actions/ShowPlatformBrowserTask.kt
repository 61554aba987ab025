/*
 * Opens the URL in the platform browser through controller.n, then calls controller.o.d(), in that
 * order.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

internal class ShowPlatformBrowserTask(
    val controller: HyprMXBaseViewController,
    val url: String
) {
    suspend fun execute() {
        controller.n.showPlatformBrowser(url)
        controller.o.d()
    }
}
