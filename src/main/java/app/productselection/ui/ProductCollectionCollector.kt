/*
 * Collects values emitted for the product collection screen and, for kind 0, turns a bundle
 * collection into the view model's list state. Each product becomes an item through the item
 * repository, with click and action runnables bound to the view model's onSelectionResult through
 * a function reference. Products in a non-bundle collection that have a price also get a debounced
 * launcher that sends count changes back through the same reference. The new state is built only
 * when the view model already holds one; otherwise updateState receives null.
 */
package app.productselection.ui

import androidx.lifecycle.viewModelScope
import app.domain.checkout.AddProductToCart
import app.main.MainFunctionReference
import app.scope.ClosableScope
import app.state4.TextValue
import app.domain.checkout.ProductShortInfo
import app.paging.DefaultCallback
import app.state4.DebouncedLauncher
import bundles.BundleCollection
import bundles.BundleCollectionBase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ProductCollectionCollector(
    private val viewModel: ProductCollectionViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val collection = value as BundleCollectionBase
                // The list is only rebuilt once a state exists
                val newState = if ((viewModel.state as ProductCollectionState?) != null) {
                    // The label must be a TextValue; any other label type throws
                    // ClassCastException.
                    val pageTitle = collection.label as TextValue
                    // The reference routes every item's ProductSelectionBase events back to the
                    // view model's onSelectionResult.
                    val process = MainFunctionReference(
                        1, viewModel, ProductCollectionViewModel::class.java, "onSelectionResult",
                        "onSelectionResult(Lapp/productselection/ui/ProductSelectionBase;)V", 0, 1
                    )
                    // Only the BundleCollection subtype counts as a bundle; any other
                    // BundleCollectionBase is treated as a plain list.
                    val isBundle = collection is BundleCollection
                    val list =
                        collection.products.mapIndexed { index, product ->
                            val isFirst = !isBundle && index == 0
                            val onClick = ProductActionRunnable(process, product)
                            val onAction = ProductActionRunnable(product, process)
                            // A launcher is made only for a product in a non-bundle collection
                            // whose price is not null; otherwise replaceAction stays null.
                            val replaceAction =
                                if (!isBundle)
                                    product.price
                                        ?.let {
                                            ProductShortInfo(
                                                product.id,
                                                it.id, it.base,
                                                product.isBundle,
                                                product.name, product.extId,
                                                it.crossed
                                            )
                                        }
                                        ?.let { info: ProductShortInfo ->
                                            DebouncedLauncher(ClosableScope(viewModel.viewModelScope.coroutineContext)) { count: Int ->
                                                // The cart takes the new amount; the card's counter adds the
                                                // difference to what it shows.
                                                val shown = viewModel.state?.data?.firstOrNull { it.id == product.id }?.counter?.currentValue ?: 0
                                                // With 2 shown and a new count of 5, the change
                                                // carries count 5 and difference 3; lowering to 1
                                                // gives difference -1.
                                                process.invoke(ProductCountChange(AddProductToCart(info, count, count - shown)))
                                            }
                                        }
                                else null
                            // Bundle items dispatch through ActionDispatcher (ProductCollectionCollector.2.kt). All
                            // other items get a DefaultCallback.
                            val onSelectedAction: () -> Unit = DefaultCallback(25)
                            viewModel.itemConfig.repository
                                .mapProductWithoutStockInfo(
                                    product, isFirst, viewModel.itemViewType,
                                    onClick, onAction, null, replaceAction, onReplaceOnBundleClick =
                                    onSelectedAction, isBundle = isBundle
                                )
                        }
                    // The fresh state starts with hide set to false, so a rebuilt list is not
                    // hidden.
                    ProductCollectionState(list, pageTitle).also { it.hide = false }
                } else null
                viewModel.updateState(newState)
                // A BundleCollection's collector of cart changes is in ProductCollectionCollector.2.kt.
            }

            // Kind 1 (Again on a bundle collection's cart change) is in ProductCollectionCollector.2.kt.
            else -> error("ProductCollectionCollector: kind $kind is in ProductCollectionCollector.2.kt")
        }
    }
}
