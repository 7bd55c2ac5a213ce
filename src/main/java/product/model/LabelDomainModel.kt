/*
 * Describes a product label: optional code and name plus background and text colours.
 */
package product.model

import app.state4.ColorValue2

data class LabelDomainModel(
    val code: String?,
    val colorBackground: ColorValue2,
    val colorText: ColorValue2,
    val name: String?
)
