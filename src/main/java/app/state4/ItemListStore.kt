package app.state4

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the list of product changes made so far.
 */
class ItemListStore {
    val state: MutableStateFlow<List<ProductChange>> = MutableStateFlow(emptyList())

    /**
     * Appends [update] to the list; a count change first drops the earlier changes of the same product.
     */
    fun reduce(
        update: ProductChange
    ) {
        if (update is ChangeCount) {
            // Drops every earlier change of that product, favorite and availability ones included,
            // not just counts.
            state.value = state.value.filterNot { change ->
                change.productId == update.productId
            }
        }
        state.value = state.value + update
    }
}
