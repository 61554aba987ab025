/*
 * Numeric form field named by its RequiredInfo, carrying a hint, min and max bounds, and an
 * invalid-answer message.
 */
package ui.form

class NumberInputField(
    val requiredInfo: RequiredInfo,
    val hint: String,
    val min: Int,
    val max: Int,
    val invalidAnswerMsg: String
) : FormField {
    override val title = requiredInfo.title
    override val name = requiredInfo.name
}
