/*
 * Title and name pair that the field types reuse; it is also a FormField itself.
 */
package ui.form

class RequiredInfo(override val title: String, override val name: String) : FormField
