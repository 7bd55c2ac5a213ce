/*
 * Pairs a cart, which may be null, with title, message and button text.
 */
package app.domain.checkout

data class ActualCartError409(
    val cart: CartDomainModel?,
    val details: Details
)
