// The rest of ProductCollectionActionLambda (kept out): the replace on a bundle (else branch), which needs
// cartInteractor.replaceOnBundle (CheckoutNavigator has none) and the Again effect (nowhere).

package app.productselection.ui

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
            // Kinds 0 (favourite) and 1 (count change) stand in ProductCollectionActionLambda.kt.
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
