package com.quarovex.clean.presentation.items_search_results

import com.quarovex.clean.domain.models.Product

private class ItemClickReference(
    val receiver: ItemsSearchResultFragment,
) : suspend (Product) -> Unit {

    /**
     * Forwards each clicked product to the fragment's onItemClickEvent as a suspend callback.
     */
    override suspend fun invoke(product: Product) {
        receiver.onItemClickEvent(product)
    }
}
