/*
 * Runs one product-selection event as a suspend block on a coroutine scope, with the kind number
 * choosing which event type it is cast to and which interactor is called. Kind 0 toggles a
 * favorite through the favorites interactor and reports it to analytics only when the toggle
 * returns a SuccessResult. Kind 1 adds the event's model to the cart and, when that returns false,
 * has the view model update the product count for that model.
 */
package app.productselection.ui

import app.network2.SuccessResult
import kotlinx.coroutines.CoroutineScope

class ProductCollectionActionLambda(
    private val viewModel: ProductCollectionViewModel,
    private val event: ProductSelectionBase,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // The event must match the kind; pairing kind 0 with any other event type throws
                // ClassCastException here.
                val onFavorite = (event as OnFavorite)
                val result =
                    viewModel.favoritesInteractor.toggle(onFavorite.id, onFavorite.isBundle, onFavorite.value)
                if (result is SuccessResult<*>) {
                    // value is the new favorite state, so true is tracked as an add to the
                    // wishlist and false as a removal, both with the optional price.
                    if (onFavorite.value) {
                        viewModel.analytics.trackAddToWishlist(onFavorite.id, onFavorite.price)
                    } else {
                        viewModel.analytics.trackRemoveFromWishlist(onFavorite.id, onFavorite.price)
                    }
                }
            }

            1 -> {
                val change = (event as ProductCountChange)
                val success = viewModel.cartInteractor.addToCart(change.model)
                if (!success) {
                    viewModel.updateProductCount(change.model, true)
                }
            }

            // The replace on a bundle (ReplaceOnBundle) is in ProductCollectionActionLambda.2.kt.
            else -> error("ProductCollectionActionLambda: kind $kind is in ProductCollectionActionLambda.2.kt")
        }
    }
}
