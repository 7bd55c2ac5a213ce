/*
 * List row for the empty layout; handleEvents wires its click to onShopClicked.
 */
package app.favorites.ui

import app.cart.items.ProductCardType

data class EmptyStateBlock(
    val onClick: () -> Unit,
    override val type: ProductCardType = ProductCardType.EMPTY_STATE_BLOCK
) : SdkDataSource()
