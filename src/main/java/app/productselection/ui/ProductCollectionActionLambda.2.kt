// The rest of ProductCollectionActionLambda (kept out): the replace on a bundle (else branch), which needs
// cartInteractor.replaceOnBundle (CheckoutNavigator has none) and the Again effect (nowhere).

package app.productselection.ui

import app.network2.SuccessResult
import kotlinx.coroutines.CoroutineScope

class ProductCollectionActionLambda(
    private val viewModel: ProductCollectionViewModel,
    private val event: ProductSelectionBase,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * kind must match the event type, otherwise the cast throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val onFavorite = (event as OnFavorite)
                val result =
                    viewModel.favoritesInteractor.fetchProduct(onFavorite.id, onFavorite.isBundle, onFavorite.value)
                // Analytics are tracked only on success. value picks between the added and removed
                // events.
                if (result is SuccessResult) {
                    if (onFavorite.value) {
                        viewModel.analytics.trackFavoriteAdded(onFavorite.id, onFavorite.price)
                    } else {
                        viewModel.analytics.trackFavoriteRemoved(onFavorite.id, onFavorite.price)
                    }
                }
            }

            1 -> {
                val change = (event as ProductCountChange)
                val success = viewModel.cartInteractor.addProduct(change.model)
                // Only a failed add calls updateProductCount, passing the same model and true.
                if (!success) {
                    viewModel.updateProductCount(change.model, true)
                }
            }

            else -> {
                // The state is marked as hidden while the product is being replaced
                viewModel.updateState((viewModel.state as ProductCollectionState?)?.also { it.hide = true })
                val onReplace =
                    (event as ReplaceOnBundle)
                val product = viewModel.cartInteractor.replaceOnBundle(onReplace.info, onReplace.productId)
                if (product != null) {
                    // Again is sent only when replaceOnBundle returns a product.
                    viewModel.sendEffect(Again)
                }
                // Runs whether or not a product came back.
                viewModel.updateState((viewModel.state as ProductCollectionState?)?.also { it.hide = false })
            }
        }
    }
}
