package gn

/** The buy-now screen's store filter: stores that have the product today, stores open round the clock. */
data class BuyNowFilter(val today: Boolean = false, val allDay: Boolean = false)
