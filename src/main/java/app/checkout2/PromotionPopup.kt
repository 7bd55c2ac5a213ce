package app.checkout2

import app.promotion.PromotionPopupModel

/**
 * Объект содержит данные попапа акции для показа
 */
data class PromotionPopup(
    val data: PromotionPopupModel,
    val isFirstLaunch: Boolean
)
