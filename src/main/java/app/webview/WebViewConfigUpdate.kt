/*
 * Holds one parsed configuration update for the WebView. The presenter builds it from JSON and
 * copies each field into WebViewConfiguration, and here the custom user agent is non-null.
 */
package app.webview

data class WebViewConfigUpdate(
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
    val customUserAgent: String,
    val playbackRequiresUserAction: Boolean
)
