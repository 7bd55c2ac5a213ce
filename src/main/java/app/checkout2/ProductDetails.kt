/*
 * Checkout result that points to a product and marks whether it is a bundle.
 */
package app.checkout2

data class ProductDetails(
    val productId: String,
    val isBundle: Boolean
) : CheckoutResult()
