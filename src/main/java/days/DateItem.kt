package days

/** A day of the schedule's period that has intakes: its start in ms. */
data class DateItem(val date: Long)
