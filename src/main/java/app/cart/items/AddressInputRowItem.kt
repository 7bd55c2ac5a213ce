package app.cart.items

import app.ui.models.TitleModel

/**
 * Equality and copy cover both data and type, since both are constructor properties.
 */
data class AddressInputRowItem(
    val data: TitleModel,
    override val type: ProductCardType = ProductCardType.ADDRESS_INPUT_ROW
) : CartItem()
