/*
 * One selectable option of a choice field, pairing a label string with its value string.
 */
package ui.form

class ChoiceOption(val label: String, val value: String) {

}
