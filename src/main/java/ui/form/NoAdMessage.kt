/*
 * Title text, title size and title color string that NoAdParser builds, with defaults of 18 and
 * "#282828".
 */
package ui.form

class NoAdMessage(val title: String, val titleSize: Int, val titleColor: String) {

}
