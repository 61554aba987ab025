/*
 * Title text, title color, title size and footer style that UserInfoFormParser builds.
 */
package ui.form

import app.footer.FooterStyle

class UserInfoForm(
    val title: String,
    val titleColor: String,
    val titleSize: Int,
    val footer: FooterStyle
) {

}
