/*
 * Free-text form field whose title and name are copied from its RequiredInfo.
 */
package ui.form

class TextInputField(val requiredInfo: RequiredInfo) : FormField {
    override val title = requiredInfo.title
    override val name = requiredInfo.name
}
