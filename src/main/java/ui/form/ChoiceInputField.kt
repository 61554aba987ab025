/*
 * Choice form field that takes its title and name from its RequiredInfo and carries the selectable
 * options.
 */
package ui.form

class ChoiceInputField(val requiredInfo: RequiredInfo, val values: ArrayList<ChoiceOption>) :
    FormField {
    override val title = requiredInfo.title
    override val name = requiredInfo.name
}
