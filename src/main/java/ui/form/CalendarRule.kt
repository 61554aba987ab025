/*
 * Immutable holder for a calendar rule: a nullable label and pattern, a first day of week, and
 * ShortArray fields.
 */
package ui.form

class CalendarRule(
    val label: String?,
    val firstDayOfWeek: Short,
    val pattern: String?,
    val daysInWeek: ShortArray,
    val daysInMonth: ShortArray,
    val daysInYear: ShortArray,
    weeksInMonth: ShortArray,
    val monthsInYear: ShortArray
)
