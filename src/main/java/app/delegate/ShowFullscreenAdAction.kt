/*
 * Asks the presentation bridge's JavaScript to show a fullscreen ad, passing the placement name as
 * a single-quoted string argument.
 */
package app.delegate

import app.placement.PlacementImpl
import com.hyprmx.android.sdk.core.HyprMXController

internal class ShowFullscreenAdAction(private val controller: HyprMXController, private val placement: PlacementImpl) {
    suspend operator fun invoke() {
        controller.presentationController.browserBridge.evaluate(
            "HYPRPresentationController.showFullscreenAd('${placement.name}');"
        )
    }
}
