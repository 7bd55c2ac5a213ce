/*
 * Action that sets the favorite flag on a product or bundle, with its price.
 */
package app.catalog.events

data class Favorite(
    val productId: String,
    val isBundle: Boolean,
    val value: Boolean,
    val price: Double
) : PromotionDetailsViewAction()
