/*
 * Status of an order: its code, title, color set and an optional icon.
 */
package app.orders

data class OrderStatusDetailsDomainModel(
    val code: OrderStatus,
    val title: String,
    val icon: String?,
    val color: OrderStatusColorDomainModel,
)
