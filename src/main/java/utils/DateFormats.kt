package utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates to and from text by a pattern (the reminder form's dates and times). */
object DateFormats {

    fun now(): Date = Date()

    fun format(date: Date, pattern: String, locale: Locale = Locale.getDefault()): String = date.formatDate(pattern, locale)

    fun today(pattern: String): String = format(now(), pattern)

    /** Throws ParseException where [text] does not follow [pattern]. */
    fun parse(text: String, pattern: String): Date? = SimpleDateFormat(pattern, Locale.getDefault()).parse(text)
}
