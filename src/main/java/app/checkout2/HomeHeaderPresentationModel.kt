package app.checkout2

import app.card.LoyaltyCard
import app.ui.model.HomeHeaderLoyaltyDomainModel
import app.state4.ColorValue2
import ru.zenvenix.data.network.response.home_screen.api.BonusProgramLabelDataResponse

/**
 * Модель для отображения шапки главной страницы
 */
data class HomeHeaderPresentationModel(
    val backgroundColor: ColorValue2,
    val cardBackgroundColor: ColorValue2,
    val titleColor: ColorValue2,
    val iconColor: ColorValue2?,
    val loyalty: HomeHeaderLoyaltyDomainModel,
    val labels: List<BonusProgramLabelDataResponse>,
    /** The header's bonus card (ItemStateBuilder.buildItem over the loyalty block), bound by HomeFragment. */
    val card: LoyaltyCard? = null
) {
    /** The home screen's name for the title colour (its "my orders"/"favorites" texts). */
    val textColor: ColorValue2 get() = titleColor

    /** The home screen's name for the card colour (its "my orders"/"favorites" buttons). */
    val buttonColor: ColorValue2 get() = cardBackgroundColor
}
