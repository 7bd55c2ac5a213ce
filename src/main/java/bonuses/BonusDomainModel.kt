/*
 * Pairs a numeric count with a text label and a color value.
 */
package bonuses

import app.state4.ColorValue2

data class BonusDomainModel(
    val count: Double,
    val text: String,
    val color: ColorValue2
)
