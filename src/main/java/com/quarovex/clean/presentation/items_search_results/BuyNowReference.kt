package com.quarovex.clean.presentation.items_search_results

import com.quarovex.clean.domain.models.Product
import kotlin.coroutines.Continuation

/**
 * Handler reference for buy-now events.
 */
internal class BuyNowReference(receiver: ItemsSearchResultFragment) : Function2<Product, Continuation<Unit>, Any?> by { product, _ ->
    receiver.buyNowEvent(product)
}
