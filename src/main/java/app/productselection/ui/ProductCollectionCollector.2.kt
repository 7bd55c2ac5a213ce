// The rest of ProductCollectionCollector (kept out): bundle collections (ActionDispatcher kind 9's ReplaceOnBundle,
// the cart-change collector ProductCollectionLambda kind 1) and kind 1 (the Again effect, nowhere).

package app.productselection.ui

import advertisement.args.ProductPresentationMapper
import androidx.lifecycle.viewModelScope
import app.catalog.model.FunctionAdapter
import app.domain.checkout.ProductShortInfo
import app.lazylayout.ActionDispatcher
import app.paging.DefaultCallback
import app.state4.DebouncedLauncher
import app.ui.holders.IntPairAction
import bundles.BundleCollection
import bundles.BundleCollectionBase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ProductCollectionCollector(
    private val viewModel: ProductCollectionViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    private var cartChangeJob: Job? = null

    /**
     * Kind 0 rebuilds the list from a BundleCollectionBase. Any other kind ignores the value and
     * only sends Again.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // With kind 0, a value of any other type throws ClassCastException.
                val collection = value as BundleCollectionBase
                // The list is only rebuilt once a state exists
                val newState = if ((viewModel.state as ProductCollectionState?) != null) {
                    val pageTitle = collection.title()
                    val process = viewModel::process
                    val isBundle = collection is BundleCollection
                    val list =
                        collection.products().mapIndexed { index, product ->
                            // Here sit the in-build lambda's lines (ProductCollectionCollector.kt, mapIndexed): isFirst,
                            // onClick, onAction and the replace action's ProductShortInfo (shortInfo) from the product's
                            // variant (this version: product.universal's productId, price, crossedPrice; in-build:
                            // product.price's id, base, crossed). This version's replace callback on that info:
                            val replaceAction =
                                if (!isBundle)
                                    shortInfo
                                        ?.let { info: ProductShortInfo ->
                                            val replaceCallback = IntPairAction(process, 22)
                                            DebouncedLauncher(
                                                viewModel.viewModelScope,
                                                FunctionAdapter(replaceCallback, info, 0)
                                            )
                                        }
                                else null
                            // Bundle items dispatch through ActionDispatcher. All other items get
                            // a DefaultCallback.
                            val onSelectedAction: () -> Unit =
                                if (isBundle) ActionDispatcher(product, process, collection, 9)
                                else DefaultCallback(25)
                            ProductPresentationMapper
                                .create(
                                    viewModel.itemConfig.resources, product, isFirst, viewModel.itemViewType,
                                    onClick, onAction, null, replaceAction, onSelectedAction =
                                    onSelectedAction, isBundle = isBundle
                                )
                        }
                    // hide is reset to false, so a state that was hidden during a replace becomes
                    // visible again.
                    ProductCollectionState(list, pageTitle).also { it.hide = false }
                } else null
                // Called even when newState is null.
                viewModel.updateState(newState)
                if (collection is BundleCollection) {
                    // Every BundleCollection emission replaces the collector of cart changes.
                    cartChangeJob?.cancel()
                    cartChangeJob = viewModel.viewModelScope.launch(block = ProductCollectionLambda(viewModel, 1))
                }
            }

            else -> {
                viewModel.sendEffect(Again)
            }
        }
    }
}
