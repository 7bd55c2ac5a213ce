package cloud.galvenor.mobile_sdk.models.operation

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A calendar date without time, from epoch milliseconds (UTC); sent as yyyy-MM-dd.
 */
class DateOnly(val time: Long) {

    override fun toString(): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(time))

    override fun equals(other: Any?): Boolean = other is DateOnly && other.toString() == toString()

    override fun hashCode(): Int = toString().hashCode()
}
