/*
 * User action reporting a favorite change for an item or bundle, with an optional price.
 */
package app.cart

data class OnFavoriteEvent(val id: String, val isBundle: Boolean, val value: Boolean, val price: Double?) :
    CartUserAction() {

    override fun toString(): String = "OnFavorite(id=$id, isBundle=$isBundle, value=$value, price=$price)"
}
