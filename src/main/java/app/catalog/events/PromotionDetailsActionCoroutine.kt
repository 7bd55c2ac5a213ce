package app.catalog.events

import app.state4.ChangeFavouriteState
import app.state4.PlusCount

/**
 * Follow-up work for an action. Case 0 expects ProductCountChange and other cases expect Favorite;
 * the cast throws if action and case do not match.
 */
internal class PromotionDetailsActionCoroutine(

    private val viewModel: PromotionDetailsViewModel,
    private val action: PromotionDetailsAction,
    private val case: Int

) {

    suspend operator fun invoke() {

        when (case) {

            0 -> {

                val item =
                    action as ProductCountChange
                val catalogItem = item.model

                val added = viewModel.checkoutNavigator
                    .addToCart(catalogItem)

                // The count was already raised before this coroutine started. On failure the same
                // itemsToAddInCart is subtracted, so +2 is undone by -2.
                if (!added) {

                    viewModel.eventChannel
                        .update(
                            PlusCount(
                                productId = catalogItem.productShortInfo.id,
                                count = -catalogItem.itemsToAddInCart
                            )
                        )
                }
            }

            else -> {

                val favourite = action as Favorite

                val value = favourite.value

                val removed = viewModel.pagingLoader
                    .removeItem(
                        productId = favourite.productId,
                        isBundle = favourite.isBundle,
                        value = favourite.value
                    )

                // When removeItem returns false, neither the favourite state nor the wishlist
                // tracking is updated.
                if (!removed) {

                    return
                }

                viewModel.eventChannel.update(
                    ChangeFavouriteState(
                        productId = favourite.productId,
                        value = favourite.value
                    )
                )

                if (value) {

                    viewModel.detailsNavigator.trackAddToWishlist(
                        productId = favourite.productId,
                        price = favourite.price
                    )
                } else {

                    viewModel.detailsNavigator.trackRemoveFromWishlist(
                        productId = favourite.productId,
                        price = favourite.price
                    )
                }
            }
        }
    }
}
