package app.domain.checkout

import app.state4.DateValue

/**
 * start is a plain string but end is a DateValue; both may be null.
 */
data class DeliveryTimeSlotDomainModel(
    val id: String,
    val title: String,
    val slotId: String?,
    val timeZone: String?,
    val start: String?,
    val end: DateValue?,
    val storeId: String,
    val storeInn: String?,
    val storeName: String,
    val price: Double,
    val carrier: String,
    val isSelected: Boolean,
)
