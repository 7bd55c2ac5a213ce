/*
 * Pairs a date string with the DateFormatPattern it is written in.
 */
package app.state4

data class DateValue(@JvmField val value: String, @JvmField val format: DateFormatPattern)
