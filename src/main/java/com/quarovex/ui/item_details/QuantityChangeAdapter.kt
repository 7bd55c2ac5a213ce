/*
 * Passes a Product to the fragment's onChangeQuantityEvent and suspends until that handler
 * finishes.
 */
package com.quarovex.ui.item_details

import com.quarovex.clean.domain.models.Product

internal class QuantityChangeAdapter(val receiver: ItemDetailsFragment) {
        suspend operator fun invoke(product: Product) = with(receiver) { onChangeQuantityEvent(product) }
    }
