/*
 * Turns a JSON calendar event into a key/value map for an Android calendar event, and throws
 * IllegalArgumentException on any bad field. eventToMap first calls parseCalendarEvent, which
 * reads the JSON fields into a CalendarEvent and hands the recurrence string to RepeatRuleParser.
 * It then checks each field and copies it into a HashMap whose keys match CalendarContract event
 * column names. Timestamps go through parseTimestamp, which tries DATE_FORMATS in order. The
 * recurrence is rebuilt as an RRULE string, and the Short extensions range-check its day and month
 * values.
 */
package app.calendar

import android.provider.CalendarContract.Events
import app.imagecache.Failure
import app.imagecache.Result
import app.imagecache.Success
import app.imagecache.optStringOrNull
import com.hyprmx.android.sdk.utility.HyprMXLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject
import ui.form.CalendarEvent
import ui.form.CalendarRule
import ui.form.RepeatRuleParser

/**
 * Handles parsing calendar events.
 */
internal class CalendarEventController {
    companion object {
        /**
         * parseTimestamp tries these in this order, and the first that parses wins. In each
         * separator group, longer patterns come before shorter ones because
         * SimpleDateFormat.parse(String) can stop before the end of the text, so a shorter pattern
         * tried first would silently drop the rest. Patterns without a zone read the time in the
         * device's default time zone.
         */
        private val DATE_FORMATS = arrayListOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssX",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mmX",
            "yyyy-MM-dd'T'HH:mmZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm",

            "yyyyMMdd'T'HH:mm:ss.SSSX",
            "yyyyMMdd'T'HH:mm:ss.SSSZ",
            "yyyyMMdd'T'HH:mm:ssX",
            "yyyyMMdd'T'HH:mm:ssZ",
            "yyyyMMdd'T'HH:mmX",
            "yyyyMMdd'T'HH:mmZ",
            "yyyyMMdd'T'HH:mm:ss.SSS",
            "yyyyMMdd'T'HH:mm:ss",
            "yyyyMMdd'T'HH:mm",

            "yyyy-MM-dd'T'HHmmss.SSSX",
            "yyyy-MM-dd'T'HHmmss.SSSZ",
            "yyyy-MM-dd'T'HHmmssX",
            "yyyy-MM-dd'T'HHmmssZ",
            "yyyy-MM-dd'T'HHmmX",
            "yyyy-MM-dd'T'HHmmZ",
            "yyyy-MM-dd'T'HHmmss.SSS",
            "yyyy-MM-dd'T'HHmmss",
            "yyyy-MM-dd'T'HHmm",

            "yyyyMMdd'T'HHmmss.SSSX",
            "yyyyMMdd'T'HHmmss.SSSZ",
            "yyyyMMdd'T'HHmmssX",
            "yyyyMMdd'T'HHmmssZ",
            "yyyyMMdd'T'HHmmX",
            "yyyyMMdd'T'HHmmZ",
            "yyyyMMdd'T'HHmmss.SSS",
            "yyyyMMdd'T'HHmmss",
            "yyyyMMdd'T'HHmm",
        )

        private const val TAG = "CalendarEventController"
    }

    /**
     * Converts a JSON-encoded CalendarEvent into a Map suitable for the Android Calendar API.
     *
     * @param calEventString JSON representation of a CalendarEvent object.
     * @return The newly converted Map.
     * @throws IllegalArgumentException If there is a problem with the calendar event, such as a missing title or improper time.
     */
    fun eventToMap(calEventString: String): HashMap<String, Any?> {
        // A Failure is logged and turned into an IllegalArgumentException, so callers only ever
        // see the exception and never the Result.
        val betterCalEvent: CalendarEvent = when (val parsedCalEvent = parseCalendarEvent(calEventString)) {
            is Success -> parsedCalEvent.data
            is Failure -> {
                HyprMXLog.e(TAG, "Unable to parse calendar event")
                throw IllegalArgumentException("Unable to parse calendar event")
            }
        }

        val title = betterCalEvent.title
        val start = betterCalEvent.start
        // Both title and start must be present, and a null in either stops the conversion before
        // any map is built.
        if (title == null || start == null) {
            throw IllegalArgumentException("missing description or start fields")
        }

        val eventInfo = hashMapOf<String, Any?>().also {
            it["title"] = title
            // An empty start and an unparseable start throw with different messages. beginTime
            // stores milliseconds since the epoch, never null.
            if (start.isEmpty()) throw IllegalArgumentException("calendar start is null")
            it["beginTime"] = parseTimestamp(start)?.time ?: throw IllegalArgumentException("calendar start time is malformed")
        }

        betterCalEvent.location?.let {
            eventInfo["eventLocation"] = it
        }

        betterCalEvent.description?.let {
            eventInfo["description"] = it
        }

        // An absent or empty end leaves endTime out of the map, but a non-empty end that matches
        // no format throws.
        betterCalEvent.end?.takeIf { it.isNotEmpty() }?.let {
            eventInfo["endTime"] = parseTimestamp(it)?.time
                ?: throw IllegalArgumentException("calendar end time is malformed")
        }

        betterCalEvent.transparency?.let {
            // Only the exact string "transparent" marks the event free. Any other value, including
            // one in a different case, marks it busy.
            eventInfo["availability"] = if (it == "transparent") Events.AVAILABILITY_FREE else Events.AVAILABILITY_BUSY
        }

        // The rule becomes semicolon-terminated parts in the order FREQ, INTERVAL, the BY lists,
        // then UNTIL. If label is null nothing is appended, and an empty rrule is still stored.
        betterCalEvent.rule?.let { rule ->
            val rrule = StringBuilder()
            rule.run {
                label?.let { frequency ->
                    // Non-positive intervals are left out of the rule
                    val repeatInterval = if (interval <= 0) -1 else interval.toInt()
                    // For example, weekly with interval 2 and days 1 and 3 gives
                    // "FREQ=WEEKLY;INTERVAL=2;BYDAY=1,3;", and interval 0 gives
                    // "FREQ=WEEKLY;BYDAY=1,3;". Any other label throws.
                    when (frequency) {
                        "daily" -> {
                            rrule.append("FREQ=DAILY;")
                            repeatInterval.takeIf { it != -1 }?.let {
                                rrule.append("INTERVAL=$it;")
                            }
                        }
                        "weekly" -> {
                            rrule.append("FREQ=WEEKLY;")
                            repeatInterval.takeIf { it != -1 }?.let {
                                rrule.append("INTERVAL=$it;")
                            }
                            // Weekly rules need at least one day, and days are written as plain
                            // numbers with no range check.
                            if (daysInWeek.isEmpty()) throw IllegalArgumentException("invalid daysInWeek")
                            if (daysInWeek.isEmpty()) throw IllegalArgumentException("must have at least 1 day of the week")
                            val daysString = daysInWeek.joinToString(",") { it.toDayOfWeek() }
                            rrule.append("BYDAY=${daysString};")
                        }
                        "monthly" -> {
                            rrule.append("FREQ=MONTHLY;")
                            repeatInterval.takeIf { it != -1 }?.let {
                                rrule.append("INTERVAL=$it;")
                            }
                            if (daysInMonth.isEmpty()) throw IllegalArgumentException("invalid daysInMonth")
                            if (daysInMonth.isEmpty()) throw IllegalArgumentException("must have at least 1 day of the month")
                            // toDayOfMonth checks each day, so one bad value rejects the whole
                            // rule. For example, days 15 and -1 give "BYMONTHDAY=15,-1;".
                            val daysString = daysInMonth.joinToString(",") { it.toDayOfMonth() }
                            rrule.append("BYMONTHDAY=${daysString};")
                        }
                        "yearly" -> {
                            rrule.append("FREQ=YEARLY;")
                            repeatInterval.takeIf { it != -1 }?.let {
                                rrule.append("INTERVAL=$it;")
                            }
                            // Both yearly lists are optional, and with neither the rule holds only
                            // FREQ and any INTERVAL.
                            if (daysInYear.isNotEmpty()) {
                                if (daysInYear.isEmpty()) throw IllegalArgumentException("must have at least 1 day of the year")
                                val daysString = daysInYear.joinToString(",") { it.toDayOfYear() }
                                rrule.append("BYYEARDAY=${daysString};")
                            }

                            if (monthsInYear.isNotEmpty()) {
                                if (monthsInYear.isEmpty()) throw IllegalArgumentException("must have at least 1 month of the year")
                                val monthsString = monthsInYear.joinToString(",") { it.toMonthOfYear() }
                                rrule.append("BYMONTH=${monthsString};")
                            }
                        }
                        else -> throw IllegalArgumentException("unsupported frequency: $frequency")
                    }

                    // pattern is taken as the recurrence end. It is parsed with the same formats
                    // as start and then written in UTC with a trailing Z, so a value without a
                    // zone is read in the device zone and shifted to UTC.
                    pattern?.let { expiration ->
                        val date = parseTimestamp(expiration)
                            ?: throw IllegalArgumentException("calendar recurrence expiration time is malformed")
                        var until: String? = null
                        try {
                            // Locale.US keeps the digits ASCII whatever the device locale is.
                            val format = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
                            format.timeZone = TimeZone.getTimeZone("UTC")
                            until = format.format(date)
                        } catch (e: Exception) {
                            HyprMXLog.e(TAG, e.message ?: "")
                        }
                        // until stays null only if formatting threw; that error is logged above
                        // and then reported as a malformed expiration.
                        if (until == null) throw IllegalArgumentException("calendar recurrence expiration time is malformed")
                        rrule.append("UNTIL=$until;")
                    }
                }
            }

            eventInfo["rrule"] = rrule.toString()
        }

        return eventInfo
    }

    private fun Short.toDayOfWeek(): String {
        return toString()
    }

    private fun Short.toDayOfMonth(): String {
        // Accepts 1 to 31 and -30 to -1. Zero, anything at or below -31 and anything above 31
        // throw.
        if (this.toInt() == 0 || this <= -31 || this > 31) {
            throw IllegalArgumentException("invalid day of the month: $this")
        }
        return toString()
    }

    private fun Short.toDayOfYear(): String {
        // Accepts 1 to 366 and -365 to -1. Zero, anything at or below -366 and anything above 366
        // throw.
        if (this.toInt() == 0 || this <= -366 || this > 366) {
            throw IllegalArgumentException("invalid day of the year: $this")
        }
        return toString()
    }

    private fun Short.toMonthOfYear(): String {
        // Accepts 1..12 only.
        if (this < 1 || this > 12) {
            throw IllegalArgumentException("invalid month of the year: $this")
        }
        return toString()
    }

    /**
     * Parses a timestamp into a [Date] object.
     */
    private fun parseTimestamp(timestamp: String): Date? {
        var date: Date? = null
        // Each attempt builds a new SimpleDateFormat, so no formatter instance is shared between
        // calls or threads. A failed parse throws and is turned into null so the loop moves on,
        // and if every pattern fails the result is null.
        for (format in DATE_FORMATS) {
            date = try {
                SimpleDateFormat(format, Locale.US).parse(timestamp)
            } catch (e: Exception) {
                null
            }

            if (date != null) break
        }
        return date
    }

    private fun parseCalendarEvent(jsonString: String): Result<CalendarEvent> {
        return try {
            // Invalid JSON makes JSONObject throw JSONException, which becomes a Failure that
            // carries the exception.
            val json = JSONObject(jsonString)
            json.optStringOrNull("id")
            val description = json.optStringOrNull("description")
            val location = json.optStringOrNull("location")
            val summary = json.optStringOrNull("summary")
            val start = json.optStringOrNull("start")
            val end = json.optStringOrNull("end")
            json.optStringOrNull("status")
            val transparency = json.optStringOrNull("transparency")
            // recurrence is parsed only when the key exists. If parsing fails, parseCalendarEvent
            // returns a Failure at once and builds no event.
            val rule: CalendarRule? = if (json.has("recurrence")) {
                when (val ruleResult =
                    RepeatRuleParser.parse(json.optStringOrNull("recurrence"))) {
                    is Success -> ruleResult.data
                    is Failure -> return Failure("Exception parsing repeat rule.")
                }
            } else null

            Success(CalendarEvent(description, location, summary, start, end, transparency, rule))
        } catch (e: JSONException) {
            Failure("Exception parsing calendar event.", error = e)
        }
    }
}
