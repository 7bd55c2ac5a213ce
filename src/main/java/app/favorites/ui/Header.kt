/*
 * Section header row wrapping a HeaderItem, shown above offered products.
 */
package app.favorites.ui

import app.cart.items.ProductCardType

import app.dispatch3.HeaderItem

data class Header(
    val data: HeaderItem,
    override val type: ProductCardType = ProductCardType.HEADER
) : SdkDataSource()
