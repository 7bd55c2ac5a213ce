/*
 * A ProductDetailsClickEvent carrying a price id and a bundle flag.
 */
package app.productdetails

data class Expiring(
    val priceId: String,
    val isBundle: Boolean,
) : ProductDetailsClickEvent()
