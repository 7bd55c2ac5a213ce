package galvetra

import app.filter.Filter
import app.filter.FilterType
import app.loyalty.LoyaltyLevelModel
import app.state4.ColorValue2
import app.state4.HexColor
import app.state4.TextValue
import bonus.GalveTraPresentationModel

/** The bonus history's converter: a history page (GalveTraDomainModel) into the sheet's card, savings and year filters. */
class MapStyle {
    fun toPresentationModel(history: GalveTraDomainModel): GalveTraPresentationModel {
        val card = history.cardInfo
        val progress = card.progressBar
        val level = LoyaltyLevelModel(
            title = card.title,
            to = progress?.let { TextValue(it.to.toInt().toString()) },
            from = progress?.let { TextValue(it.from.toInt().toString()) },
            icon = null,
            lineLoaderModel = null,
            description = card.description,
            textColor = progress?.textColor?.let { HexColor(it) } ?: ColorValue2.EMPTY,
            isLastLoyaltyLevel = progress?.isLastLoyaltyLevel ?: false,
        )
        val filters = history.filters.orEmpty().map {
            Filter(it.value.toString(), it.value.toString(), it.selected, it, FilterType.SELECTABLE)
        }
        return GalveTraPresentationModel(level, history.moneySaved?.let { TextValue("${it.toInt()} ₽") }, filters)
    }
}
