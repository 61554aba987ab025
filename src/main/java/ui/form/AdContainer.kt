/*
 * Bundles an AdConfig with a header and a footer, and forwards every AdSpec member to the ad by
 * delegation.
 */
package ui.form

import app.footer.FooterStyle
import header.WebTrafficHeader

class AdContainer(
    val ad: AdConfig,
    val webTrafficHeader: WebTrafficHeader,
    val footer: FooterStyle
) : AdSpec by ad
