/*
 * Passes a Product to the fragment's trackAnalogClickOf and suspends until that handler returns.
 */
package com.quarovex.ui.item_details

import com.quarovex.clean.domain.models.Product

internal class ProductClickHandler(private val fragment: ItemDetailsFragment) {
  suspend operator fun invoke(product: Product) = with(fragment) { trackAnalogClickOf(product) }
}
