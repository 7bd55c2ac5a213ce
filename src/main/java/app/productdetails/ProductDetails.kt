/*
 * A ProductDetailsEvent carrying a product id, a bundle flag and an optional price id.
 */
package app.productdetails

internal data class ProductDetails(
    val id: String,
    val isBundle: Boolean,
    val priceId: String?,
) : ProductDetailsEvent()
