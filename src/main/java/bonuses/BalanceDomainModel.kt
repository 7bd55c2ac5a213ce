/*
 * Carries a numeric value with two color values and an optional hex color.
 */
package bonuses

import app.state4.ColorValue2
import app.state4.HexColor

data class BalanceDomainModel(
    val iconColor: ColorValue2,
    val color: ColorValue2,
    val value: Double,
    val chevronIconColor: HexColor?,
)
