package datetime

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Dates as text in the device's time zone (the schedule's period and intake times). */
object DateFormatter {

    fun zone(): TimeZone = TimeZone.getDefault()

    fun format(millis: Long, pattern: String, locale: Locale = Locale.getDefault()): String =
        SimpleDateFormat(pattern, locale).apply { timeZone = zone() }.format(Date(millis))

    /** In the language of [context]'s configuration (month names). */
    fun formatLocalized(millis: Long, pattern: String, context: Context): String =
        format(millis, pattern, context.resources.configuration.locales[0])
}
