/*
 * Promotion list entry carrying the erid and name that the ad action uses.
 */
package app.promotions

data class PromotionAds(
  val erid: String,
  val name: String,
) : BasePromotionsAdapter()
