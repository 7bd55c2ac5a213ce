package app.request

import md.b_2

data class FilterRequest(
    @b_2("allAvailable")
    val allAvailable: Boolean,
    @b_2("allTime")
    val allTime: Boolean,
    @b_2("getToday")
    val today: Boolean
) {
    /**
     * Prints today under its wire key getToday, not under the property name.
     */
    override fun toString(): String =
        "FilterRequest(allAvailable=$allAvailable, allTime=$allTime, getToday=$today)"
}
