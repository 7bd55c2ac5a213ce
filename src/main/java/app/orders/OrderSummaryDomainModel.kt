/*
 * Compact order record with id, address, cost, number and the same status details as the full
 * order.
 */
package app.orders

data class OrderSummaryDomainModel(
    val id: Int,
    val address: String,
    val cost: Double,
    val number: String,
    val status: OrderStatusDetailsDomainModel,
)
