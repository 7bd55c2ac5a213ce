/*
 * Runs the suspend follow-up of a cart or favourite action for the promotion details view model,
 * with case choosing the branch and the cast. Case 0 treats the action as ProductCountChange and
 * asks checkoutNavigator to add the item, undoing the view model's earlier count increase if that
 * fails. Any other case treats it as Favorite: if pagingLoader.removeItem succeeds, it updates the
 * favourite state and reports the add or remove to the tracker. A case that does not match the
 * action's type makes the cast throw.
 */
package app.catalog.events

import app.state4.ChangeFavouriteState
import app.state4.PlusCount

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

                // handleIntent has already reduced +itemsToAddInCart before launching this, so
                // reducing the negation restores the count: +2 then -2 nets 0.
                if (!added) {

                    viewModel.eventChannel
                        .reduce(
                            PlusCount(
                                productId = catalogItem.productShortInfo.productId,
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
                        favourite.productId,
                        favourite.isBundle,
                        favourite.value
                    )

                // A false result leaves the favourite state and the analytics untouched.
                if (!removed) {

                    return
                }

                viewModel.eventChannel.reduce(
                    ChangeFavouriteState(
                        productId = favourite.productId,
                        isAdded = favourite.value
                    )
                )

                // A true value means the product was added to the wishlist, and false means it was
                // removed.
                if (value) {

                    viewModel.detailsNavigator.trackAddToWishlist(
                        favourite.productId,
                        favourite.price
                    )
                } else {

                    viewModel.detailsNavigator.trackRemoveFromWishlist(
                        favourite.productId,
                        favourite.price
                    )
                }
            }
        }
    }
}
