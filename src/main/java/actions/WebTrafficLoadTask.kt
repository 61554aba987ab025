/*
 * Loads the URL through the controller class's static helper, then marks web traffic as loaded.
 */
package actions

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController

suspend fun loadWebTraffic(controller: HyprMXWebTrafficViewController, url: String) {
    HyprMXWebTrafficViewController.loadWebTrafficUrl(controller, url)
    controller.webTrafficLoaded = true
}
