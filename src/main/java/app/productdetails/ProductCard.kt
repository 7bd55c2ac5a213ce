/*
 * A ProductDetailsClickEvent carrying a product id and a bundle flag.
 */
package app.productdetails

data class ProductCard(
    val id: String,
    val isBundle: Boolean,
) : ProductDetailsClickEvent()
