/*
 * Holds three mutable Boolean flags, each false by default.
 */
package com.quarovex.valueobject

data class OrderCheckFilter(
    var allAvailable: Boolean = false,
    var allToday: Boolean = false,
    var allDay: Boolean = false
)
