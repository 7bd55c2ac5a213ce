package app.ui.model

import app.shipping.ShippingMethodDomainModel
import app.state4.ColorValue2
import app.state4.HexColor

/**
 * Domain model for Home Header.
 *
 * Holds the header colors, the loyalty block and the selected shipping method.
 */
data class HomeHeaderDomainModel(
	val backgroundColor: ColorValue2,
	val cardBackgroundColor: ColorValue2,
	val titleColor: ColorValue2,
	val iconColor: HexColor?,
	val loyalty: HomeHeaderLoyaltyDomainModel,
	val shippingMethod: ShippingMethodDomainModel?,
)
