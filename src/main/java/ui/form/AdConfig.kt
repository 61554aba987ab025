/*
 * Immutable ad description that implements AdSpec with a type, an allowed orientation and an
 * optional URL.
 */
package ui.form

class AdConfig(
    override val type: String,
    override val allowedOrientation: AllowedOrientation,
    override val url: String?
) : ui.form.AdSpec
