/*
 * Collects flow values and feeds them into the checkout view model's state, with mode deciding how
 * each value is read. In mode 0 the value is the enabled flag: state is marked loaded, published,
 * and then handleEnabledChanged runs in a new coroutine. In any other mode the value is a list of
 * product updates. Each update is saved in the repository under every list key and applied to
 * matching products on screen.
 */
package app.checkout2

import androidx.lifecycle.viewModelScope
import app.catalog.model.FenneLioItem
import app.catalog.model.ItemProfitable
import app.products.ProductUpdate
import app.products.applyUpdate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ProductListCollector(
    private val viewModel: CheckoutViewModel,
    private val mode: Int
) : FlowCollector<Any?> {

    /**
     * Stores each update under every list key, then applies it to the matching products on screen.
     */
    suspend fun applyUpdates(updates: List<ProductUpdate>) {
        for (update in updates) {
            for (key in viewModel.state.listKeys) {
                viewModel.productsInteractor.repository.updateProduct(key, update)
            }
            val state = viewModel.state
            // Only FenneLioItem and ItemProfitable items are checked for products matching
            // update.id, and all other items pass through unchanged.
            state.items = state.items.map { item ->
                when (item) {
                    is FenneLioItem ->
                        if (item.product.id == update.id) {
                            item.copy(product = applyUpdate(item.product, update))
                        } else {
                            item
                        }
                    is ItemProfitable -> item.copy(
                        products = item.products.map { product ->
                            if (product.id == update.id) applyUpdate(product, update) else product
                        }
                    )
                    else -> item
                }
            }
            // State is pushed once per update, so a list of three updates publishes three times.
            viewModel.updateState(state)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // In mode 0 the emitted value must be a Boolean, or the cast throws.
                val isEnabled = value as Boolean
                val state = viewModel.state
                state.isLoaded = true
                state.isEnabled = isEnabled
                viewModel.updateState(state)
                // Launched rather than awaited, so emit returns before handleEnabledChanged
                // finishes.
                viewModel.viewModelScope.launch {
                    viewModel.handleEnabledChanged(isEnabled)
                }
            }
            else -> applyUpdates(value as List<ProductUpdate>)
        }
    }
}
