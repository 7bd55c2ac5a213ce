/*
 * Describes one delivery time window with its store, price and carrier; title, start and end are
 * exposed to Java as plain fields rather than getters.
 */
package app.domain.checkout

import app.state4.DateValue

data class DeliveryTimeSlot(
    val id: String,
    @JvmField val title: String,
    val slotId: String?,
    val timeZone: String?,
    @JvmField val start: String?,
    @JvmField val end: DateValue?,
    val storeId: String,
    val storeInn: String?,
    val storeName: String,
    val price: Double,
    val carrier: String,
    val isSelected: Boolean,
)
