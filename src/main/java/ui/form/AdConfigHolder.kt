/*
 * Wraps an AdConfig and exposes its AdSpec values, which are copied from the ad when the holder is
 * built.
 */
package ui.form

class AdConfigHolder(val ad: AdConfig) : AdSpec {
    override val url = ad.url
    override val allowedOrientation = ad.allowedOrientation
    override val type = ad.type
}
