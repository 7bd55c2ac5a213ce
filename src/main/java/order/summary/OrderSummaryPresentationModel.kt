/*
 * Immutable display values for one order summary, including its status model.
 */
package order.summary

import orderstatus.OrderStatusModel

data class OrderSummaryPresentationModel(
    val id: Int,
    val number: String,
    val address: String,
    val sum: String,
    val orderStatus: OrderStatusModel,
)
