/*
 * Checkout result that points to a promotion by its identifier.
 */
package app.checkout2

data class PromotionDetails(
    val promotionId: String
) : CheckoutResult()
