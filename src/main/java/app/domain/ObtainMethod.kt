/*
 * Availability data: today's count, an optional upon-request entry and two flags.
 */
package app.domain

data class ObtainMethod(
    val availableToday: Int,
    val availableUponRequest: AvailableUpon?,
    val deliveryPossible: Boolean,
    val oneClickOnly: Boolean
)
