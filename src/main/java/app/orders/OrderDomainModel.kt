/*
 * Full order made up of status, payment, delivery, items and totals. Items is an out-projected
 * ArrayList, so a list of any ItemDomainModel subtype fits, but nothing can be added through it.
 */
package app.orders

import app.state4.DateValue
import app.totals.TotalsDomainModel

data class OrderDomainModel(
    val orderId: String,
    val number: String,
    val createdAt: String,
    val status: OrderStatusDetailsDomainModel,
    val payment: OrderPaymentDomainModel,
    val delivery: OrderDeliveryDomainModel,
    val items: ArrayList<out ItemDomainModel>,
    val totals: TotalsDomainModel,
    val deliveryDate: DateValue?,
    val isExpress: Boolean,
    val timeSlotTitle: String?,
)
