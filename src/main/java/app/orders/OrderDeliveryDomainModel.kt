/*
 * Delivery part of an order: method and address are required, while time, store, store expiry and
 * time slot may be absent.
 */
package app.orders

import app.domain.checkout.DeliveryTimeSlot
import app.store.StoreDomainModel

data class OrderDeliveryDomainModel(
    val method: DeliveryType,
    val address: String,
    val time: String?,
    val store: StoreDomainModel?,
    val storeExpire: String?,
    val canProlongate: Boolean,
    val timeSlot: DeliveryTimeSlot?,
)
