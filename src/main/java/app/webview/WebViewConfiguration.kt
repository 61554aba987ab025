/*
 * Holds the settings the presenter assigns to the container before calling applySettings. It has
 * the same fields in the same order as WebViewConfigUpdate, but customUserAgent may be null.
 */
package app.webview

data class WebViewConfiguration(
    val scrollable: Boolean,
    val bounceEnable: Boolean,
    val allowPinchGesture: Boolean,
    val linkPreview: Boolean,
    val javascriptEnabled: Boolean,
    val domStorageEnabled: Boolean,
    val loadWithOverviewMode: Boolean,
    val useWideViewPort: Boolean,
    val displayZoomControls: Boolean,
    val builtInZoomControls: Boolean,
    val supportMultiWindow: Boolean,
    val backgroundColor: String,
    val customUserAgent: String?,
    val playbackRequiresUserAction: Boolean
)
