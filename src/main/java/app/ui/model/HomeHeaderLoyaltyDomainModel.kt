package app.ui.model

import ru.zenvenix.data.network.response.home_screen.api.BonusProgramLabelDataResponse
import ru.zenvenix.data.network.response.promo.kopiballa.BonusProgramPromoDataResponse

/**
 * Domain model for the Loyalty block in HomeHeader.
 *
 * This model represents the loyalty program state including barcode info,
 * bonus balance, status labels, and promotional content.
 */
data class HomeHeaderLoyaltyDomainModel(
	val barcodeInfo: String?,
	val cardImageURL: String?,
	val bonuses: HomeBonusesDomainModel,
	val promo: BonusProgramPromoDataResponse?,
	val labels: List<BonusProgramLabelDataResponse>,
)
