package session

import advertisement.args.ProductPresentationMapper
import app.bonus.mapping.HomeScreenMapper
import app.catalog.model.FenneLioOfferItem
import app.catalog.model.ItemLongBannerView
import app.catalog.model.ItemProfitable
import app.catalog.model.ItemShortBannerView
import app.catalog.model.LongPromoBannersView
import app.catalog.model.OrdersState
import app.catalog.model.ProductsView
import app.catalog.model.ShortPromoBannersView
import app.checkout2.CheckoutViewModel
import app.checkout2.HomeHeaderPresentationModel
import app.checkout2.ItemStateBuilder
import app.checkout2.ScreenAction
import app.checkout2.OpenDetailCard
import app.checkout2.StateCallbackWrapper
import app.domain.checkout.AddProductToCart
import app.domain.checkout.ProductShortInfo
import app.scope.ClosableScope
import app.state4.DebouncedLauncher
import androidx.lifecycle.viewModelScope
import product.model.ProductDomainModel
import app.network.api.MobileApi
import app.paging.DefaultCallback
import app.state4.TextValue
import app.ui.model.Collection2
import bundles.BundlesSource
import app.ui.model.FenneLio
import app.ui.model.HomeScreenDomainModel
import app.ui.model.LongPromoBanners
import app.ui.model.Orders
import app.ui.model.ShortPromoBanners
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ru.zenvenix.data.network.response.home_screen.HomeScreenResponse
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType

/**
 * The home screen's loader, started by CheckoutViewModel's init in viewModelScope (the file
 * BootstrapLambda.kt of this package holds another class). Each refresh event of the view model
 * (one is seeded, pull to refresh sends more) loads the main screen (MobileApi.getMainScreen),
 * maps it with HomeScreenMapper and sets the view model's state: header, content blocks, their
 * collection ids and the authorization flag. A failed request keeps the state shown.
 */
class BootstrapLambda(private val viewModel: CheckoutViewModel) : suspend (CoroutineScope) -> Unit, KoinComponent {

    override suspend fun invoke(scope: CoroutineScope) {
        val api = get<MobileApi>()
        val mapper = get<HomeScreenMapper>()
        val productMapper = get<ProductPresentationMapper>()
        val cardBuilder = get<ItemStateBuilder>()
        viewModel.refreshEvents.collect {
            val response = try { api.getMainScreen() } catch (e: Exception) { null }
            val body: HomeScreenResponse? = if (response != null && response.isSuccessful) response.body() else null
            if (body != null) show(mapper.toModel(body), productMapper, cardBuilder)
        }
    }

    private fun show(homeScreen: HomeScreenDomainModel, productMapper: ProductPresentationMapper, cardBuilder: ItemStateBuilder) {
        val state = viewModel.state
        val header = homeScreen.headerData
        state.headerData = HomeHeaderPresentationModel(
            header.backgroundColor, header.cardBackgroundColor, header.titleColor, header.iconColor,
            header.loyalty, header.loyalty.labels,
            // The bonus card: its tap sends BuyOneClickContinuation, which opens the bonus programme.
            cardBuilder.buildItem(header) { action -> viewModel.process(action as ScreenAction) }
        )
        state.collectionIds = homeScreen.collectionIds.map { it as String? }
        // The product blocks' collections, by the ids their "Show all" opens (the product collection screen).
        val collections = get<BundlesSource>()
        homeScreen.content.filterIsInstance<Collection2>().forEach { collections.update(it.data) }
        state.isAuthorized = homeScreen.isAuthorized
        // Blocks with no row of this version (the important product with a product) are left out.
        state.content = homeScreen.content.mapNotNull { block -> toItem(block, productMapper) }
        viewModel.updateState(state)
    }

    private fun toItem(block: Any?, productMapper: ProductPresentationMapper): ItemProfitable? = when (block) {
        is LongPromoBanners -> LongPromoBannersView(ArrayList(block.list.map { ItemLongBannerView(it.id, it.imageUrl) }), block.title)
        // The active orders (PriceLabelMapper's rows); a tap on one sends OpenOrder.
        is Orders -> OrdersState(block.list)
        is ShortPromoBanners -> ShortPromoBannersView(ArrayList(block.list.map { ItemShortBannerView(it.id, it.imageUrl) }), block.title)
        // The mapper titles each collection with a TextValue.
        is Collection2 -> ProductsView(
            block.data.id,
            block.data.products.mapIndexed { index, product ->
                productMapper.mapProductWithoutStockInfo(
                    product = product,
                    isFirst = index == 0,
                    viewType = ItemViewType.VERTICAL,
                    onClick = { viewModel.process(OpenDetailCard(product.id, product.isBundle)) },
                    onFavoriteClick = DefaultCallback(),
                    accumulateClickListener = cartLauncher(product)
                )
            },
            block.data.label as TextValue,
            block.previouslyOrdered
        )
        // The important product's offer; with a product it is a FenneLioItem row, whose binding is in
        // CardsAdapter.2.kt (kept out), so that form is left out here.
        is FenneLio -> if (block.product == null) FenneLioOfferItem(block.descriptionHTML, block.icon, block.image) else null
        else -> null
    }

    /**
     * The card's "to cart" button and counter (the first commit's loader: a DebouncedLauncher over
     * StateCallbackWrapper kind 1): the steps settle into one AddProductToCart (the amount the card
     * loaded with plus the steps taken, and the change since the last one sent), which CheckoutViewModel
     * takes as ProductCountChange to the cart. Products without a price get none.
     */
    private fun cartLauncher(product: ProductDomainModel): DebouncedLauncher? {
        val price = product.price ?: return null
        val info = ProductShortInfo(product.id, price.id, price.base, product.isBundle, product.name, product.extId, price.crossed)
        val send = StateCallbackWrapper({ viewModel.process(it as ScreenAction) }, 1)
        var sent = product.amount ?: 0
        lateinit var launcher: DebouncedLauncher
        launcher = DebouncedLauncher(ClosableScope(viewModel.viewModelScope.coroutineContext)) { _ ->
            val amount = (product.amount ?: 0) + launcher.pendingCount
            send.invoke(AddProductToCart(info, amount, amount - sent))
            sent = amount
        }
        return launcher
    }
}
