// The rest of ProductCollectionLambda (kept out): kind 1, a bundle collection's cart changes.

package app.productselection.ui

import kotlinx.coroutines.CoroutineScope

class ProductCollectionLambda(private val viewModel: ProductCollectionViewModel, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    /**
     * Kind 0 loads the collection. Any other kind collects cart changes with a kind-1 collector,
     * which sends Again on each change.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.loadCollection()
            // Never completes: the cart changes are collected for the whole scope
            else -> viewModel.cartInteractor.cartChanges.collect(ProductCollectionCollector(viewModel, 1))
        }
    }
}
