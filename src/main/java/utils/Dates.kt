package utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The hour of the day (0..23) on this device's clock and time zone. */
fun currentHour(): Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

fun formatDate(millis: Long, pattern: String): String = millis.formatDate(pattern)

fun Long.formatDate(pattern: String, locale: Locale = Locale.getDefault()): String =
    SimpleDateFormat(pattern, locale).format(Date(this))

fun Date.formatDate(pattern: String, locale: Locale = Locale.getDefault()): String =
    time.formatDate(pattern, locale)
