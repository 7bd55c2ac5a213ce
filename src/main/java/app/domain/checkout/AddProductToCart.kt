/*
 * Pairs a product's short info with its current cart amount and the count to add.
 */
package app.domain.checkout

data class AddProductToCart(
    val productShortInfo: ProductShortInfo,
    val nowInCartAmount: Int,
    val itemsToAddInCart: Int
)
