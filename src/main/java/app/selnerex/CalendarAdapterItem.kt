/*
 * One calendar day's display fields plus its selected and current flags.
 */
package app.selnerex

data class CalendarAdapterItem(
    val timestamp: Long,
    val dayName: String,
    val dayNumber: Int,
    val month: String,
    val year: String,
    val isSelected: Boolean,
    val isCurrent: Boolean,
)
