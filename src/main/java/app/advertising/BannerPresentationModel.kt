/*
 * Banner display data: optional advertising details, an image, whether the button shows, and its
 * click action.
 */
package app.advertising

import app.promotions.PromotionAction

data class BannerPresentationModel(
    val advertising: AdvertisingPresentationModel?,
    val image: String,
    val showButton: Boolean,
    val onGoToClick: PromotionAction,
)
