package product.model

import app.state4.ColorValue

/**
 * Code and name may be null. Both colors are always required.
 */
data class LabelDomainModel(
    val code: String?,
    val colorBackground: ColorValue,
    val colorText: ColorValue,
    val name: String?
)
