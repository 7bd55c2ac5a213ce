package app.dispatch

import app.domain.checkout.AddProductToCart
import app.domain.checkout.ProductShortInfo
import app.scope.ClosableScope
import app.state4.DebouncedLauncher

/**
 * Builds a product card's count launcher (StorePagingSource, CartItemsFactory): each settled count
 * goes to [dispatch] as an [AddProductToCart] of that product, on [scope].
 */
class DetailsFetcher(private val scope: ClosableScope) : (ProductShortInfo, (AddProductToCart) -> Any?) -> DebouncedLauncher {
    override fun invoke(info: ProductShortInfo, dispatch: (AddProductToCart) -> Any?): DebouncedLauncher =
        DebouncedLauncher(scope) { count: Int -> dispatch(AddProductToCart(info, 0, count)) }
}
