package app.checkout2

import app.loyalty.LoyaltyDomainModel
import app.state4.ColorValue2

/**
 * Модель для отображения шапки главной страницы
 */
data class HomeHeaderPresentationModel(
    val backgroundColor: ColorValue2,
    val cardBackgroundColor: ColorValue2,
    val titleColor: ColorValue2,
    val iconColor: ColorValue2?,
    val loyalty: LoyaltyDomainModel,
    val labels: List<HomeLabelPresentationModel>
)
