/*
 * Cart user action pairing a product's short info with a product id.
 */
package app.cart

import app.domain.checkout.ProductShortInfo

data class ReplaceOnBundle(val info: ProductShortInfo, val productId: String) : CartUserAction()
