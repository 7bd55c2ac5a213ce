package app.state4

/**
 * Keeps the raw string beside its pattern; nothing is parsed here.
 */
data class Date(val value: String, val format: DateFormatPattern)
