/*
 * Pairs a product id and its new cart amount with the add-to-cart request that trackChange reads
 * for analytics.
 */
package app.ui.holders

import app.domain.checkout.AddProductToCart

data class ProductItem(
    val id: String,
    val totalItemsInCart: Int,
    val analyticsData: AddProductToCart,
) {
    override fun toString(): String {
        return "ChangeCartProductPresentationModel(id=$id, totalItemsInCart=$totalItemsInCart, analyticsData=$analyticsData)"
    }
}
