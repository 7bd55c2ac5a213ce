/*
 * Turns the result of a home-screen load into UI state for the checkout view model. On success it
 * drops cached collections of the previous screen and runs a banner coroutine in the region
 * repository's context. It then builds the header card from loyalty data, maps each content block
 * to a list item and derives the shipping method presentation. It publishes the state through
 * viewModel.update and may then ask once for a shipping method. On error it only clears the
 * loading flag and records the refresh flag. The shared state object is changed in place, so its
 * old collectionIds must be read before they are replaced.
 */
package app.checkout2

import app.ui.holders.IntPairAction
import androidx.lifecycle.viewModelScope
import app.bonus3.BonusProgressMapper
import app.paging.DefaultCallback
import cart.CartProduct
import collectionui.ShowAllCallback
import app.date.format.DateFormatter
import app.ui.model.Collection2
import app.ui.model.HomeScreenDomainModel
import app.ui.model.FenneLio
import app.ui.model.LongPromoBanners
import app.ui.model.Orders
import app.ui.model.ShortPromoBanners
import app.catalog.model.FenneLioItem
import app.catalog.model.FenneLioOfferItem
import app.catalog.model.ItemLongBannerView
import app.catalog.model.ItemProfitable
import app.catalog.model.ItemShortBannerView
import app.catalog.model.LongPromoBannersView
import app.catalog.model.OrdersState
import app.catalog.model.ProductsView
import app.catalog.model.ShortPromoBannersView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import app.state4.DebouncedLauncher
import app.network2.ErrorResult
import app.network2.StatusCodeProvider
import app.network2.SuccessResult
import app.card.KopiballaCard
import app.card.NotAuthorizedCard
import advertisement.args.ProductPresentationMapper
import advertisement.args.ProductPresentationModel
import region.selection.RegionRepository
import app.banner.action.BonusBannerCoroutine
import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodResponse
import ru.zenvenix.data.network.response.promo.kopiballa.BonusProgramPromoDataResponse
import ru.zenvenix.domain.shipping_method.RegionDomainModel
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType
import shipping.presentation.ShippingMethodAppearance
import shipping.presentation.ShippingMethodPresentation

/**
 * A suspend function run with a coroutine scope; result is the load outcome, and refresh is copied
 * into state.hasNewMessage on both branches.
 */
class LoadHomeScreenLambda(
    private val result: StatusCodeProvider,
    private val viewModel: CheckoutViewModel,
    private val refresh: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val shippingStateHolder = viewModel.shippingService
        val regionRepository = viewModel.regionRepository
        val state = viewModel.state

        // A result that is neither SuccessResult nor ErrorResult leaves the state untouched.
        when (val resultValue = result) {
            is SuccessResult -> {
                // Remove cached collections of the previous home screen
                // This must run before collectionIds is overwritten below, because it clears
                // the cache entries of the previous screen's collections.
                for (id in state.collectionIds) {
                    // Null ids are skipped.
                    if (id != null) {
                        viewModel.catalogUseCase.repository.cache.items.remove(id)
                    }
                }

                // withContext suspends until BonusBannerCoroutine finishes in the region
                // repository's context, so the region is read only after it has run.
                withContext(regionRepository.scope.coroutineContext, BonusBannerCoroutine(regionRepository, null))

                // Current region, or the default one when none is stored
                val currentRegion: RegionDomainModel? = regionRepository.source.regionFlow().firstOrNull()
                // regionName is later the fallback title for the shipping method.
                val regionDef = currentRegion ?: RegionRepository.defaultRegion
                val regionName = regionDef.name

                // Null data is treated as an empty screen: no header, empty collectionIds and
                // items, isAuthorized false. Non-null data of another type makes the cast throw.
                val homeScreen = resultValue.data as HomeScreenDomainModel?
                val method = homeScreen?.header?.shippingMethod
                val isAuthorized = homeScreen != null && homeScreen.isAuthorized

                val header = if (homeScreen != null) {
                    val headerModel = homeScreen.header
                    val headerBuilder = viewModel.headerBuilder
                    val onHeaderEvent = viewModel::process
                    val loyalty = headerModel.loyalty
                    // Authorized users with a Kopiballa promo whose progress maps to a non-null
                    // value get a KopiballaCard. Other authorized users get headerBuilder.map, and
                    // unauthorized users get a NotAuthorizedCard. Clicks reach process tagged 0 or
                    // 2.
                    val card = if (isAuthorized) {
                        val promo = loyalty.promo
                        if (promo is BonusProgramPromoDataResponse.Kopiballa) {
                            val progress = BonusProgressMapper.map(promo)
                            if (progress != null) {
                                val barcode = loyalty.barcode
                                // The barcode bitmap is generated only when a barcode exists;
                                // otherwise the card gets null.
                                val bitmap = if (barcode != null) headerBuilder.barcodeGenerator.generate(barcode) else null
                                KopiballaCard(
                                    progress,
                                    bitmap,
                                    loyalty.loyaltyCard.theme,
                                    loyalty.cardNumber,
                                    ModelActionCallback(onHeaderEvent, 0)
                                )
                            } else {
                                headerBuilder.map(headerModel, onHeaderEvent)
                            }
                        } else {
                            headerBuilder.map(headerModel, onHeaderEvent)
                        }
                    } else {
                        NotAuthorizedCard(ModelActionCallback(onHeaderEvent, 2), loyalty.cardNumber)
                    }
                    HomeHeaderPresentationModel(
                        headerModel.title,
                        headerModel.subtitle,
                        headerModel.imageUrl,
                        headerModel.deeplink,
                        card,
                        loyalty.actions
                    )
                } else {
                    null
                }

                // This is safe to overwrite only because the cache loop above has already used the
                // old ids.
                state.collectionIds = if (homeScreen != null) homeScreen.collectionIds else emptyList()
                state.header = header

                // Items stay empty when there is no home screen.
                var items: List<ItemProfitable> = emptyList()
                if (homeScreen != null) {
                    val blocks = homeScreen.blocks
                    val itemBuilder = viewModel.itemBuilder
                    val onItemEvent = viewModel::process
                    // Each block maps to exactly one item, so items keeps the order and count of
                    // blocks.
                    items = blocks.map { block ->
                        when (block) {
                            is FenneLio -> {
                                val product = block.product
                                val startDate = block.startDate
                                val endDate = block.endDate
                                // A FenneLio block without a product becomes a text-only offer
                                // item.
                                if (product == null) {
                                    FenneLioOfferItem(block.id, block.title, block.description)
                                } else {
                                    // The period is shown only when both dates exist, as the two
                                    // formatted dates joined by a hyphen; otherwise it is an empty
                                    // string.
                                    val period = if (startDate != null && endDate != null) {
                                        "${DateFormatter.formatDate(startDate)}-${DateFormatter.formatDate(endDate)}"
                                    } else {
                                        ""
                                    }
                                    val productMapper = itemBuilder.productMapper
                                    val price = product.price
                                    // With no price there is no CartProduct and therefore no
                                    // add-to-cart launcher.
                                    val cartProduct = if (price == null) {
                                        null
                                    } else {
                                        CartProduct(
                                            product.id,
                                            price.currency,
                                            price.value,
                                            product.isBundle,
                                            product.imageUrl,
                                            product.name,
                                            price.oldValue
                                        )
                                    }
                                    // The launcher runs in viewModelScope. Its wrapper is tagged 0
                                    // here and 1 for collection products.
                                    val addToCartLauncher = if (cartProduct != null) {
                                        DebouncedLauncher(
                                            viewModel.viewModelScope,
                                            IntPairAction(StateCallbackWrapper(onItemEvent, 0), cartProduct, 0)
                                        )
                                    } else {
                                        null
                                    }
                                    val presentation = ProductPresentationMapper.map(
                                        productMapper, product, true, null,
                                        DefaultCallback(25), DefaultCallback(25), DefaultCallback(25),
                                        addToCartLauncher, period, false, false, null, false, 127268
                                    )
                                    // Missing dates are stored as empty strings.
                                    FenneLioItem(
                                        startDate ?: "",
                                        endDate ?: "",
                                        block.id,
                                        block.title,
                                        block.description,
                                        presentation
                                    )
                                }
                            }
                            is LongPromoBanners -> {
                                val banners = block.banners.map { ItemLongBannerView(it.imageUrl, it.deeplink) }
                                LongPromoBannersView(block.title, banners)
                            }
                            is Orders -> OrdersState(block.orders)
                            is Collection2 -> {
                                val collection = block.collection
                                val products = collection.products
                                // Each product gets StateActionCallback handlers tagged 0 and 1,
                                // bound to that product.
                                val productItems = products.map { product ->
                                    val productMapper = itemBuilder.productMapper
                                    val type = ItemViewType.VERTICAL
                                    val price = product.price
                                    val cartProduct = if (price == null) {
                                        null
                                    } else {
                                        CartProduct(
                                            product.id,
                                            price.currency,
                                            price.value,
                                            product.isBundle,
                                            product.imageUrl,
                                            product.name,
                                            price.oldValue
                                        )
                                    }
                                    val addToCartLauncher = if (cartProduct != null) {
                                        DebouncedLauncher(
                                            viewModel.viewModelScope,
                                            IntPairAction(StateCallbackWrapper(onItemEvent, 1), cartProduct, 0)
                                        )
                                    } else {
                                        null
                                    }
                                    // Only the first six products are shown
                                    val hasDiscount = products.take(6).any { it.hasDiscount() }
                                    ProductPresentationMapper.map(
                                        productMapper, product, false, type,
                                        StateActionCallback(onItemEvent, product, 0), DefaultCallback(25),
                                        StateActionCallback(onItemEvent, product, 1),
                                        addToCartLauncher, "", false, false, null, hasDiscount, 61700
                                    )
                                }
                                val visibleItems = ArrayList<ProductPresentationModel>()
                                // For example, 9 products give 6 cards plus a show-all card (7
                                // entries), while exactly 6 products give 6 cards and no show-all
                                // card.
                                if (productItems.size > 6) {
                                    visibleItems.addAll(productItems.take(6))
                                    visibleItems.add(
                                        ProductPresentationModel.copy(
                                            android.support.v4.media.session.a_2.w(), null, null, false,
                                            ShowAllCallback(27, onItemEvent, block), false, -65537
                                        )
                                    )
                                } else {
                                    visibleItems.addAll(productItems)
                                }
                                // The view keeps the collection id and title and the block's
                                // categoryId.
                                ProductsView(collection.id, visibleItems, collection.title, block.categoryId)
                            }
                            is ShortPromoBanners -> {
                                val banners = block.banners.map { ItemShortBannerView(it.imageUrl, it.deeplink) }
                                ShortPromoBannersView(block.title, banners)
                            }
                        }
                    }
                }

                // All state fields are set before the single update call below.
                state.items = items
                state.isLoading = false
                state.hasNewMessage = refresh
                state.isAuthorized = isAuthorized

                val shippingPresentation = if (method != null) {
                    val appearance = method.appearance
                    val delivery = ShippingMethodType.DELIVERY
                    // Ordinal 0 is pickup and 1 is delivery. Any other ordinal leaves type null,
                    // and the title falls back to the region name.
                    val type = when (method.shippingMethod.ordinal) {
                        0 -> ShippingMethodType.PICKUP
                        1 -> delivery
                        else -> null
                    }
                    val title = if (type != null) {
                        if (type == delivery) {
                            // The title is the first selected delivery address; if none is
                            // selected it is the region name.
                            method.deliveryAddresses.firstOrNull { it.isSelected }?.address ?: regionName
                        } else {
                            // Pickup uses pickupAddress, or the region name when that is null.
                            method.pickupAddress ?: regionName
                        }
                    } else {
                        regionName
                    }
                    ShippingMethodPresentation(
                        title,
                        type,
                        ShippingMethodAppearance(
                            appearance.iconUrl,
                            appearance.title,
                            appearance.subtitle,
                            appearance.backgroundColor,
                            appearance.textColor,
                            appearance.iconColor,
                            appearance.borderColor,
                            appearance.accentColor,
                            appearance.badgeText,
                            appearance.badgeColor
                        )
                    )
                } else {
                    null
                }
                state.shippingMethod = shippingPresentation
                // The state is published before the dialog check, so any dialog effect follows the
                // new state.
                viewModel.update(state)

                // Ask for a shipping method once while it is still unknown
                val dialogShown = shippingStateHolder.dialogShown.firstOrNull()
                // Only an explicit false counts, so a null or missing dialogShown value never
                // shows the dialog. When it is shown, loadingFlow is set to true.
                if (dialogShown == false && method?.shippingMethod == ShippingMethodResponse.UNKNOWN) {
                    viewModel.sendEffect(ShowShippingMethodDialog)
                    shippingStateHolder.loadingFlow.value = true
                }
            }
            is ErrorResult -> {
                // On error the previous items, header and shipping method stay as they were; only
                // the loading and refresh flags change.
                state.hasNewMessage = refresh
                state.isLoading = false
                viewModel.update(state)
            }
        }
    }
}
