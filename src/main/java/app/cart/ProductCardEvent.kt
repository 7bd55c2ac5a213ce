/*
 * User action for opening a product card, given its id and bundle flag.
 */
package app.cart

data class ProductCardEvent(val id: String, val isBundle: Boolean) : CartUserAction() {

    override fun toString(): String = "OnProductCard(id=$id, isBundle=$isBundle)"
}
