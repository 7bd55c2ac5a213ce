package bonus

import app.loyalty.LoyaltyLevelModel
import app.state4.TextValue2

/**
 * The year filters of the history, as the sheet's chips show them.
 */
data class GalveTraPresentationModel(
    val bonusCardInfo: LoyaltyLevelModel,
    val bonusSavingsInfo: TextValue2?,
    val filters: List<app.filter.Filter>
)
