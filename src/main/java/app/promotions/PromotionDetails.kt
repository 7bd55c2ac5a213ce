/*
 * Promotion list entry identified only by its promotion id.
 */
package app.promotions

data class PromotionDetails(val promotionId: String) : BasePromotionsAdapter()
