package product.model

import app.state4.ColorValue2
import ru.zenvenix.data.network.response.common.ShippingLabelIconType

/**
 * The shipping label of a product, as the presentation mapper reads it.
 */
data class ShippingLabel(
    val text: String,
    val type: ShippingLabelIconType,
    val backgroundColor: ColorValue2,
    val textColor: ColorValue2
)
