/*
 * Screen effect that shows a details card for a product or bundle.
 */
package app.cart

data class DetailsCardEvent(val productId: String, val isBundle: Boolean) : CartScreenEffect() {

    override fun toString(): String = "DetailsCard(productId=$productId, isBundle=$isBundle)"
}
