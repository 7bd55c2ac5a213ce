/*
 * Order event pairing a productId with an isBundle flag, compared by value.
 */
package app.actions

data class ProductDetails(val productId: String, val isBundle: Boolean) : OrderEvent()
