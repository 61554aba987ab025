/*
 * Sends each volume change to the JS engine as an onVolumeChange call carrying the current level
 * divided by the range.
 */
package audio

import js.JsEngine

class JsVolumeListener(private val jsEngine: JsEngine) : VolumeListener {
    override fun onVolumeChanged(volume: VolumeInfo) {
        jsEngine.evaluate(
            "HYPRAudioStatusManager.onVolumeChange(" + (
                    try {
                        // Example: current 5, max 15 and min 0 give 0.33333334.
                        volume.current.toFloat() / (volume.max - volume.min)
                    } catch (e: ArithmeticException) {
                        0f
                    }
                    ) + ");"
        )
    }
}
