/*
 * Cart user action pairing a bundle id with a product id string.
 */
package app.cart

data class Bundles(val id: String, val productId: String) : CartUserAction()
