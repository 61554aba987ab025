/*
 * Fires a hyprDevicePowerState window event carrying powerState as its detail.
 */
package app.imagecache

internal suspend fun WebViewContainer.dispatchPowerState(powerState: String) {
    evaluateScript("window.dispatchEvent(new CustomEvent('hyprDevicePowerState', { detail: '$powerState' }));")
}
