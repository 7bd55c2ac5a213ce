/*
 * Three color strings for an order status: solid background, background stroke and text.
 */
package app.orders

data class OrderStatusColorDomainModel(
    val bgSolid: String,
    val bgStroke: String,
    val text: String,
)
