package com.quarovex.clean.presentation.items_search_results

import com.quarovex.clean.domain.models.Product
import kotlin.coroutines.Continuation

/**
 * Handler reference for changing quantity.
 */
internal class ChangeQuantityReference(receiver: ItemsSearchResultFragment) : Function2<Product, Continuation<Unit>, Any?> by { product, _ ->
    receiver.onChangeQuantity(product)
}
