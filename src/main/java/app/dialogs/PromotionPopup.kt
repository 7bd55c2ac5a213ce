/*
 * Promotion popup request; passes 90 to DialogSpec on first launch, otherwise 70.
 */
package app.dialogs

import app.promotion.PromotionPopupModel

data class PromotionPopup(
    val data: PromotionPopupModel,
    val isFirstLaunch: Boolean
) : DialogSpec(if (isFirstLaunch) 90 else 70)
