/*
 * Groups the no-ad message and the user info form that UiComponentsParser produces.
 */
package ui.form

class UiComponents(
    val noAd: NoAdMessage,
    val userInfoForm: UserInfoForm
) {

}
