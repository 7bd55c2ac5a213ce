package bonus

import app.loyalty.LoyaltyLevelModel
import app.state4.TextValue2

/**
 * filters is a List<Any>, so element types are not checked here.
 */
data class GalveTraPresentationModel(
    val bonusCardInfo: LoyaltyLevelModel,
    val bonusSavingsInfo: TextValue2?,
    val filters: List<Any>
)
