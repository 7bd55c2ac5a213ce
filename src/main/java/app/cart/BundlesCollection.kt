/*
 * Cart screen effect that carries the id of a bundle collection.
 */
package app.cart

data class BundlesCollection(
    val id: String
): CartScreenEffect()
