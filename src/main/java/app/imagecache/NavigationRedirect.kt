package app.imagecache

/**
 * The WebView navigation was redirected to [url].
 */
class NavigationRedirect(val url: String) : NavigationResult("NAVIGATION_REDIRECTED")
