/*
 * Initialization outcome asking to load core JS from a URL.
 */
package initialization

internal class JavascriptUpdated(val coreJSURL: String, val version: Int) : BannerHolder()
