/*
 * Event carrying a product's short info together with a product id and name.
 */
package app.productselection.ui

import app.domain.checkout.ProductShortInfo

data class ReplaceOnBundle(
    val info: ProductShortInfo,
    val productId: String,
    val productName: String
) : ProductCollectionBase()
