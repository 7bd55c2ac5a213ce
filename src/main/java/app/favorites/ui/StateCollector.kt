/*
 * Turns values from the view model's flows into favorites screen state. The index given to a
 * StateCollector fixes which branch of emit handles every value: 0 writes cart amounts into the
 * cached repository result, 1 builds the list rows through handleEvents, and any other index
 * treats the value as a screen event that sets visibility. handleEvents builds either an empty
 * layout with offered products or one card per product, and the click callbacks of those rows send
 * actions back through handleAction.
 */
package app.favorites.ui

import advertisement.args.ProductPresentationModel
import androidx.lifecycle.viewModelScope
import app.dispatch3.HeaderItem
import app.domain.checkout.AddProductToCart
import app.domain.checkout.ProductShortInfo
import app.network2.SuccessResult
import app.screen.ScreenEvent
import app.screen.ScreenEvents
import app.screen.ScreenUpdate
import app.state4.DebouncedLauncher
import app.state4.ItemPadding
import app.state4.ResourceText
import uikit.dpToPx
import header.ButtonModel
import androidx.core.content.ContextCompat
import app.scope.ClosableScope
import app.ui.holders.ProductItem
import product.model.ProductDomainModel
import ru.zenvenix.R
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType

/**
 * caseIndex is fixed at construction; emit casts each value unchecked to the kind its branch
 * expects, so a flow of another kind throws on the cast.
 */
internal class StateCollector(
	private val viewModel: AuthViewModel,
    private val caseIndex: Int
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

	override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val value = value as List<ProductItem>
                // For example, an item with id 5 and totalItemsInCart 3 turns a cached product 5
                // with amount 1 into amount 3, while other products keep their amounts.
                value.forEach { item ->
                    // Updates the amount of the matching product in the cached result
                    val products = viewModel.settings.repository.state
                    val current = products.value
                    // Only a SuccessResult is rewritten; any other cached state is left as it is.
                    if (current is SuccessResult<*>) {
                        val updated = (current.data as List<ProductDomainModel>?)?.map { product ->
                            if (product.id == item.id) product.copy(amount = item.totalItemsInCart) else product
                        }
                        // The cached value is replaced once per item, each time with a new
                        // SuccessResult; a null data list stays null.
                        products.value = SuccessResult(updated, 200)
                    }
                }
            }
            1 -> {
                val value = value as List<ProductDomainModel>
                // An empty list sends handleEvents to the empty layout with offered products.
                viewModel.handleEvents(value)
            }
            else -> {
                val value = value as ScreenEvent
                // Only SHOWN sets visible to true; HIDDEN, a ScreenUpdate and any other event all
                // set it to false.
                if (value == ScreenEvents.SHOWN) {
                    val currentState = viewModel.getViewState() as FavoritesState?
                    viewModel.setViewState(currentState?.apply {
                        visible = true
                    })
                } else if (value == ScreenEvents.HIDDEN) {
                    val currentState = viewModel.getViewState() as FavoritesState?
                    viewModel.setViewState(currentState?.apply {
                        visible = false
                    })
                } else if (value is ScreenUpdate) {
                    val currentState = viewModel.getViewState() as FavoritesState?
                    viewModel.setViewState(currentState?.apply {
                        visible = false
                    })
                } else {
                    val currentState = viewModel.getViewState() as FavoritesState?
                    viewModel.setViewState(currentState?.apply {
                        visible = false
                    })
                }
            }
        }
	}
}

/**
 * Builds the screen rows from the product list and replaces the view state with them.
 */
private suspend fun AuthViewModel.handleEvents(events: List<ProductDomainModel>) {
    if (events.isEmpty()) {
        // With no products, the products returned by loadPromocodes fill the empty screen as
        // offers.
        val promocodes = authRepository.loadPromocodes()
        // Offers are mapped with only index 0 as first, then grouped in twos; for example, 5
        // offers give rows (1,2), (3,4) and (5,null), and only the first row has isFirst true.
        val offers = promocodes
            .mapIndexed { index: Int, it: ProductDomainModel ->
                router.settings.mapProductWithoutStockInfo(
                    product = it,
                    isFirst = index == 0,
                    onFavoriteClick = {
                        handleAction(OnFavorite(it.id, it.isBundle, !it.isFavorite, it.price?.base))
                    },
                    onClick = {
                        handleAction(OnProductCard(it.id, it.isBundle))
                    }
                )
            }
            .chunked(2)
            .mapIndexed { index: Int, pair: List<ProductPresentationModel> ->
                OfferedProducts(
                    pair.first(),
                    pair.getOrNull(1),
                    index == 0
                )
            }
        val emptyStateBlock = EmptyStateBlock({
            onShopClicked()
        })
        val items = emptyList<SdkDataSource>() + emptyStateBlock
        // Row order is the empty block, then the header only when offers exist, then the offer
        // rows; with no offers the block is shown alone.
        val resultList = if (promocodes.isEmpty())
            items
        else items + Header(
            HeaderItem(ButtonModel(ResourceText(R.string.cart_got_for_you))).apply {
                insetTop = dpToPx(8)
                margins = ItemPadding(dpToPx(16), dpToPx(8), dpToPx(16))
                background = ContextCompat.getDrawable(
                    router.context,
                    R.drawable.bg_offered_products_header
                )
            }
        )
        setViewState(FavoritesState(ArrayList(resultList + offers)))
    } else {
        // Each product becomes a horizontal card, and only index 0 is marked first.
        val productItems = events.mapIndexed { index: Int, it: ProductDomainModel ->
            val shortInfo = it.price?.let { price ->
                ProductShortInfo(
                    it.id,
                    price.id,
                    price.base,
                    it.isBundle,
                    it.name,
                    it.extId,
                    price.crossed
                )
            }
            // A product without a price has no shortInfo, so its card gets no quantity launcher.
            val launcher = if (shortInfo != null) {
                // Each card gets its own launcher on a ClosableScope over the viewModelScope
                // context; a reported count is sent together with the product's current amount,
                // which is 0 when the amount is null.
                DebouncedLauncher(ClosableScope(viewModelScope.coroutineContext)) { count: Int ->
                    handleAction(ProductCountChange(AddProductToCart(shortInfo, it.amount ?: 0, count)))
                }
            } else {
                null
            }
            ProductCard(
                router.settings.mapProductWithoutStockInfo(
                    product = it,
                    isFirst = index == 0,
                    viewType = ItemViewType.HORIZONTAL,
                    onFavoriteClick = {
                        handleAction(OnFavorite(it.id, it.isBundle, !it.isFavorite, it.price?.base))
                    },
                    onClick = {
                        handleAction(OnProductCard(it.id, it.isBundle))
                    },
                    accumulateClickListener = launcher
                )
            )
        }

        // The whole state is replaced by a new FavoritesState built from a copy of the card list.
        setViewState(FavoritesState(ArrayList(productItems)))
    }
}
