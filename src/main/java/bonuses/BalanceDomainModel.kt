package bonuses

import app.state4.ColorValue
import app.state4.HexColor

/**
 * The chevron colour is optional; the other two colours are always set.
 */
data class BalanceDomainModel(
    val iconColor: ColorValue,
    val color: ColorValue,
    val value: Double,
    val chevronIconColor: HexColor?,
)
