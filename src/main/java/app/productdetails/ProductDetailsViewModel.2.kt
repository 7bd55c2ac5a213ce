package app.productdetails

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import app.actions2.StoreInfoDependencies
import app.actions2.StoreInfoMapper
import app.sheet.BaseViewModel
import app.cart.CartChange
import app.cart.CartItemUpdater
import app.cart.CheckGroupWrapper2
import app.content.ProductDetailsContent
import app.counter.CounterState
import app.delivery.model.DeliveryMethod
import app.domain.ItemStore
import app.domain.ProductDetailsDomainModel
import app.domain.checkout.AddProductToCart
import app.domain.checkout.ProductShortInfo
import app.expiring.ExpiringItem
import app.items.view.AttributeGroupView
import app.items.view.AttributeValueView
import app.items.view.BlockType
import app.items.view.BundleListType
import app.items.view.BundleProductsInfoView
import app.items.view.BundleProductsView
import app.items.view.BundlesHeaderView
import app.items.view.DeliveryInfoView
import app.items.view.DividerView
import app.items.view.ExpiringView
import app.items.view.GalleryView
import app.items.view.ObtainMethodView
import app.items.view.ProductDescription
import app.items.view.PromoBannerBlock
import app.items.view.PromoDescription
import app.items.view.RecommendationBlock
import app.items.view.SpaceView
import app.items.view.TitleView
import app.label.presentation.LabelPresentationModel
import app.mapping.ProductMapper
import app.action.ResourceReader
import app.state4.FormattedText
import app.state4.ResourceText
import app.state4.TextValue
import app.state4.TextValue2
import app.store.models.ShopType
import store.list.StoreListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.zenvenix.R
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionMeta
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionParams
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionProduct
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType
import ru.zenvenix.ui.models.DetailImageScreenPresentationModel
import ru.zenvenix.ui.utils.Screen
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ProductDetailsViewModel(
  application: Application,
  id: String,
  isStoreSelection: Boolean,
  id2: String?,
  storeListViewModel: ItemStore,
  storeInfoMapper: ProductMapper,
  storeListViewModel2: StoreListViewModel,
  checkGroupWrapper: StoreInfoDependencies,
  storeInfoMapper2: StoreInfoMapper,
  resourceReader: ResourceReader,
  checkGroupWrapper2: CheckGroupWrapper2,
  galvenorTracker: GalvenorTracker,
  screenTracker: ScreenTracker
) : BaseViewModel<Event, Effect, ProductDetailsViewState>(application), CartItemUpdater {

  var product: ProductDetailsDomainModel? = null
  val isStoreSelection = isStoreSelection
  var selectedOptionId: String? = id2
  val subscriptionStore = storeListViewModel
  val productMapper = storeInfoMapper
  val favouritesRepository = storeListViewModel2
  val itemBuilder = checkGroupWrapper
  val stateBuilder = storeInfoMapper2
  val resourceReader = resourceReader
  val checkGroupWrapper = checkGroupWrapper2
  val eventTracker = galvenorTracker
  val router = screenTracker
  val screenState = ProductDetailsViewState().apply {
    content = null
    isRefreshing = false
    screenConfig = ScreenConfig(true, false, false, true)
  }

  init {
    viewModelScope.launch {
      // The first load shows the loading state. Reload at a later point does not, while Refresh
      // does.
      loadProduct(id, true)
    }

    // This collects for the whole lifetime of viewModelScope, on the IO dispatcher.
    viewModelScope.launch(Dispatchers.IO) {
      checkGroupWrapper.cartChanges.collect { updateRecommendations(it) }
    }
  }

  override fun process(event: Event) {
    super.process(event)
    when (event) {
      is Event.Back -> postEffect(Effect.Back)
      is Event.Close -> postEffect(Effect.Close)
      is Event.Finish -> postEffect(Effect.Finish)
      is Event.Cancel -> postEffect(Effect.Cancel)

      is Event.Share -> {
        val link = product?.linkForShare ?: return
        postEffect(Effect.Share(link))
      }

      is Event.ImageClicked -> {
        val current = product
        val images = current?.images
        val link = current?.linkForShare
        if (!images.isNullOrEmpty() && link != null) {
          postEffect(Effect.OpenImages(DetailImageScreenPresentationModel(event.position, images, link)))
        }
      }

      is Event.OptionSelected -> {
        val currentOfferId = product?.priceInfo?.offerId
        // Choosing the option that is already the current offer opens the product with no option,
        // which means the regular offer.
        val optionId = if (currentOfferId == event.optionId) null else event.optionId
        // An empty id is treated as absent.
        val productId = product?.id?.takeUnless { it.isEmpty() }
        postEffect(productId?.let { Effect.OpenProduct(it, event.isBundle, optionId) })
      }

      is Event.ObtainMethodClicked -> {
        val current = product ?: return
        // Delivery needs no store choice. Only the pickup methods open store selection, and the
        // flag marks pickup today.
        if (event.method != DeliveryMethod.DELIVERY) {
          openStoreSelection(current, event.method == DeliveryMethod.PICKUP_TODAY)
        }
      }

      // StoreSelectionClicked (BuyOneClickContinuation) is in ProductDetailsViewModel.kt's dispatch.

      Event.ReviewsClicked -> {
        product?.id?.let { postEffect(Effect.OpenReviews(it)) }
      }

      Event.Refresh -> {
        viewModelScope.launch {
          product?.id?.let { loadProduct(it, true) }
        }
      }

      is Event.CartClicked -> {
        viewModelScope.launch { onCartClicked(event) }
      }

      is Event.ProductFavouriteClicked -> {
        viewModelScope.launch {
          val current = product ?: return@launch
          val productId = current.id ?: return@launch
          toggleFavourite(productId, false, event.isFavourite, current.priceInfo.price)
        }
      }

      is Event.Reload -> {
        viewModelScope.launch {
          product?.id?.let { loadProduct(it, false) }
        }
      }

      is Event.ProductClicked -> {
        postEffect(Effect.OpenProduct(event.productId, event.isBundle, null))
      }

      is Event.ProductChanged -> {
        if (isStoreSelection) {
          // Product switches are honoured only in store selection mode.
          viewModelScope.launch { loadProduct(event.productId, false) }
        }
      }

      is Event.BundleFavouriteClicked -> {
        viewModelScope.launch {
          toggleFavourite(event.productId, true, event.isFavourite, event.price)
        }
      }

      Event.CartIconClicked -> postEffect(Effect.OpenCart)

      is Event.ProductPreviewClicked -> {
        postEffect(Effect.OpenProductPreview(event.productId, ItemViewType.HORIZONTAL))
      }

      is Event.ProductCardPreviewClicked -> {
        postEffect(Effect.OpenProductPreview(event.productId, event.viewType))
      }

      is Event.FavouriteClicked -> {
        viewModelScope.launch {
          toggleFavourite(event.productId, event.isBundle, event.isFavourite, event.price)
        }
      }

      is Event.CategoryClicked -> {
        postEffect(Effect.OpenCatalog(CatalogQuery.create(event.categoryId, event.title)))
      }
    }
  }

  // Applies the new cart state right away and reverts it when the cart request fails.
  private suspend fun onCartClicked(event: Event.CartClicked) {
    updateCartState(event, false)
    setViewState(screenState)
    val success = checkGroupWrapper.changeCart(event.product)
    if (!success) {
      updateCartState(event, true)
      setViewState(screenState)
    }
  }

  private fun updateCartState(event: Event.CartClicked, rollback: Boolean) {
    val content = screenState.content ?: return
    content.items = content.items.mapNotNull { item ->
      when (item) {
        is PromoBannerBlock -> updatePromoBlock(item, event, rollback)
        is RecommendationBlock -> updateRecommendationBlock(item, event, rollback)
        else -> item
      }
    }
  }

  private fun updateRecommendationBlock(
    block: RecommendationBlock,
    event: Event.CartClicked,
    rollback: Boolean
  ): RecommendationBlock {
    // Only the card whose id matches the clicked product changes. Every other card is kept as it
    // is.
    return block.copy(items = block.items.map { item ->
      if (item.id == event.product.info.id) withCartState(item, event.product, rollback) else item
    })
  }

  private fun updatePromoBlock(
    block: PromoBannerBlock,
    event: Event.CartClicked,
    rollback: Boolean
  ): PromoBannerBlock {
    return block.copy(items = block.items.map { item ->
      if (item.id == event.product.info.id) withCartState(item, event.product, rollback) else item
    })
  }

  /**
   * Each block id the product carries gets the cart change. Blocks the product does not have are
   * skipped.
   */
  private suspend fun updateRecommendations(change: CartChange) {
    product?.analogs?.id?.let { subscriptionStore.updateBlock(it, change) }
    product?.alsoBought?.id?.let { subscriptionStore.updateBlock(it, change) }
    product?.recentlyWatched?.id?.let { subscriptionStore.updateBlock(it, change) }
    product?.profitable?.id?.let { subscriptionStore.updateBlock(it, change) }
    product?.promo?.let { subscriptionStore.updateBlock(it.products.id, change) }
    product?.bundles?.id?.let { subscriptionStore.updateBlock(it, change) }
  }

  // openStoreSelection (the one-click purchase's store selection) is in ProductDetailsViewModel.kt.

  // loadProduct's loading state, tracking, favourite colour, header price, counter and content stand in
  // ProductDetailsViewModel.kt's loadProduct (over ProductDetailsPresentationModel); its item rows stay here.
  suspend fun loadProduct(id: String, showLoading: Boolean) {
    if (showLoading) {
      screenState.isLoading = true
      setViewState(screenState)
    }

    // A null result returns without replacing product or posting new content.
    val loaded = subscriptionStore.source.getProduct(id, isStoreSelection) ?: run {
      if (showLoading) {
        screenState.isLoading = false
        setViewState(screenState)
      }
      return
    }
    val bundles = loaded.bundles
    val availability = loaded.availableUpon
    val priceInfo = loaded.priceInfo
    val price = priceInfo.price
    val expirings = loaded.expirings
    eventTracker.trackProductView(loaded.id)
    product = loaded

    val firstExpiringId = expirings.firstOrNull()?.id
    // When the product is sold only as expiring items and nothing is selected yet, the first
    // expiring option is preselected. selectedOptionId survives reloads, so a choice already made
    // is never overwritten here.
    if (availability != null && availability.onlyExpiring && firstExpiringId != null && selectedOptionId == null) {
      selectedOptionId = firstExpiringId
    }
    val selectedId = selectedOptionId
    val isExpiringOnly = availability != null && availability.onlyExpiring
    // For expiring-only products the header shows the selected option's price. If no option
    // matches it stays null and the header price text becomes "".
    val headerPrice = if (availability != null && availability.onlyExpiring) {
      expirings.firstOrNull { it.id == selectedOptionId }?.price
    } else {
      price
    }
    val favouriteColor = ContextCompat.getColor(
      resourceReader.context,
      if (priceInfo.isFavourite) R.color.item_catalog_product_favourite_icon else R.color.grey_400
    )
    val cartButton = { info: ProductShortInfo, onCartClick: (AddProductToCart) -> Unit ->
      createCartButton(info, onCartClick)
    }
    val onEvent = ::process
    val dependencies = itemBuilder
    val cartQuantity = loaded.cartQuantity
    val mapper = dependencies.mapper
    val alsoBought = loaded.alsoBought
    val attributes = loaded.attributes
    val statusText = loaded.statusText
    val bundleProducts = loaded.bundleProducts
    val items = mapper.items
    // mapper.items is reused on every load, so it is cleared first to stop a reload from appending
    // to the previous list.
    items.clear()
    items.add(GalleryView(loaded.images))
    items.add(DividerView())
    if (bundles != null) {
      val bundleItems = bundles.items
      if (bundleItems != null && bundleItems.isNotEmpty()) {
        // The bundle header is added only when the bundle has items, the same condition used for
        // the bundle block further down.
        items.add(BundlesHeaderView { onEvent(it) })
      }
    }

    val selectedExpiring = expirings.firstOrNull { it.id == selectedId }
    // The regular price applies only when the product is not expiring-only and no option is
    // selected. Otherwise the selected option's price is current, the regular price is shown as
    // the old price, and there is no discount or discount flag.
    val currentPrice = if (!isExpiringOnly && selectedId == null) price else selectedExpiring?.price
    val currentPriceText = currentPrice?.let { formatPrice(it) }
    val oldPrice = if (!isExpiringOnly && selectedId == null) priceInfo.oldPrice else price
    val oldPriceText = oldPrice?.let { formatPrice(it) }
    val discount = if (!isExpiringOnly && selectedId == null) priceInfo.discount else null
    val offerId = priceInfo.offerId
    val hasDiscount = if (!isExpiringOnly && selectedId == null) priceInfo.hasDiscount else false
    // With no option selected the status text is the label. With an option selected the label is
    // its expiration date, or no label when that date is null.
    val label: TextValue? = if (selectedId == null) {
      statusText?.let { TextValue2(it) }
    } else {
      selectedExpiring?.expirationDate?.let { FormattedText(R.string.detail_screen_expiring, it) }
    }
    // A null label text or icon becomes "".
    val labels = loaded.labels?.map { productLabel ->
      LabelPresentationModel(
        productLabel.text ?: "",
        productLabel.textColor,
        productLabel.backgroundColor,
        productLabel.icon ?: ""
      )
    }
    items.add(
      ProductDescription(
        priceInfo.title,
        priceInfo.rating,
        oldPriceText,
        currentPriceText,
        discount,
        priceInfo.isBestseller,
        hasDiscount,
        priceInfo.isNovelty,
        label,
        loaded.isPreorder,
        loaded.isAvailable,
        labels
      )
    )

    // The expiring list leaves out the offer currently shown: the selected option, or the regular
    // offerId when nothing is selected.
    val currentOfferId = if (selectedId == null) offerId else selectedId
    val otherExpirings = expirings.filterNot { it.id == currentOfferId }
    if (otherExpirings.isNotEmpty()) {
      items.add(ExpiringView(otherExpirings.map {
        // toInt truncates toward zero, so 99.9 becomes 99.
        ExpiringItem(it.discount, it.expirationDate, it.price.toInt(), it.id, it.storesCount, it.isAvailable)
      }))
    }

    if (attributes.isNotEmpty()) {
      items.addAll(attributes.map { group ->
        AttributeGroupView(group.title, group.values.map { AttributeValueView(it.value, it.isSelected, it.productId) })
      })
      // A spacer closes the attribute groups only when no status text follows.
      if (statusText == null) {
        items.add(SpaceView())
      }
    }

    // The bundles block stands in ProductDetailsViewModel.kt's buildItems (bundle cards over this version's
    // loaded.bundles, their button replacing the product by the bundle in the cart).
    if (bundles != null) {
      val bundleItems = bundles.items
      if (bundleItems != null && bundleItems.isNotEmpty()) {
        mapper.addBlock(BlockType.BUNDLES, bundles, cartButton, onEvent)
      }
    }
    val alsoBoughtType = BlockType.ALSO_BOUGHT
    val storeSelection = isStoreSelection
    // Outside store selection, "also bought" follows the bundles. In store selection it is added
    // later, together with the analogs.
    if (!storeSelection && alsoBought != null) {
      mapper.addBlock(alsoBoughtType, alsoBought, cartButton, onEvent)
    }

    if (bundleProducts != null && bundleProducts.items.isNotEmpty()) {
      items.add(TitleView(ResourceText(R.string.catalog_bundle_products)))
      val bundleCards = bundleProducts.items.mapIndexed { index, bundleProduct ->
        mapper.productItemFactory.create(
          bundleProduct,
          false,
          ItemViewType.VERTICAL_BUNDLE_PRODUCT,
          { onEvent(Event.ProductClicked(bundleProduct.id, true)) },
          { onEvent(Event.ProductCardPreviewClicked(bundleProduct.id, ItemViewType.VERTICAL_BUNDLE_PRODUCT)) },
          null,
          null,
          null,
          index == 0,
          false,
          null,
          false
        )
      }
      items.add(BundleProductsView(bundleCards))
    }

    // In stock with no option selected, the regular availability is shown. A selected option shows
    // its own store count, or -1 when it is not in expirings, with no delivery and no pickup.
    val obtainMethodView = if (selectedId == null && loaded.isInStock()) {
      availability?.let {
        ObtainMethodView(
          it.storesCount,
          it.delivery?.let { delivery -> DeliveryInfoView(delivery.days, delivery.text) },
          it.isPickupAvailable
        )
      }
    } else if (selectedId != null) {
      // -1 is passed when the selected option is not found among the expirings.
      ObtainMethodView(expirings.firstOrNull { it.id == selectedId }?.storesCount ?: -1, null, false)
    } else {
      null
    }
    if (obtainMethodView != null) {
      items.add(obtainMethodView)
    }

    var counter: CounterState? = null
    val firstBundleProduct = bundleProducts?.items?.firstOrNull()
    // The details block always describes the first bundle product.
    if (bundleProducts != null && firstBundleProduct != null) {
      items.add(TitleView(ResourceText(R.string.detail_screen_bundle_product_details)))
      if (bundleProducts.items.isNotEmpty()) {
        val bundleCards = bundleProducts.items.mapIndexed { index, bundleProduct ->
          mapper.productItemFactory.create(
            bundleProduct,
            false,
            ItemViewType.HORIZONTAL_BUNDLE_PRODUCT,
            { onEvent(Event.ProductClicked(bundleProduct.id, true)) },
            {},
            null,
            null,
            null,
            index == 0,
            false,
            null,
            false
          )
        }
        items.add(BundleProductsInfoView(bundleCards, {}, BundleListType.ITEM_INFO_BUNDLE_PRODUCTS))
      }
      items.add(mapper.bundleProductDetails(firstBundleProduct, onEvent))
    }

    // In store selection, analogs and "also bought" come before the profitable and recently
    // watched blocks. Otherwise analogs come after the characteristics.
    if (storeSelection) {
      mapper.addAnalogs(loaded, cartButton, onEvent)
      if (alsoBought != null) {
        mapper.addBlock(alsoBoughtType, alsoBought, cartButton, onEvent)
      }
    }
    loaded.profitable?.let { mapper.addBlock(BlockType.PROFITABLE, it, cartButton, onEvent) }
    loaded.recentlyWatched?.let { mapper.addBlock(BlockType.RECENTLY_WATCHED, it, cartButton, onEvent) }

    val promo = loaded.promo
    if (promo != null) {
      val promoProducts = promo.products
      if (promoProducts.items.isNotEmpty()) {
        val promoType = BlockType.PROMO_BANNER
        val promoItems = mapper.mapPromoItems(promoType, promoProducts, ItemViewType.VERTICAL, onEvent, cartButton)
        val description = PromoDescription(
          promo.banner,
          promo.title,
          promo.tags,
          promo.categoryId,
          promo.buttonText,
          promo.link,
          promo.color
        )
        items.add(
          PromoBannerBlock(
            promoProducts.id,
            description,
            promoType,
            { onEvent(Event.CategoryClicked(promo.categoryId, promo.title)) },
            promoItems
          )
        )
      }
    }

    val (characteristicItems, characteristicsFooter) = mapper.mapCharacteristics(loaded.characteristics, onEvent)
    items.addAll(characteristicItems)
    if (characteristicsFooter != null) {
      items.add(characteristicsFooter)
    }
    if (!storeSelection) {
      mapper.addAnalogs(loaded, cartButton, onEvent)
    }
    items.addAll(mapper.mapDescriptions(loaded.descriptions))
    // The snapshot keeps the posted content apart from the shared list, which the next load
    // clears.
    val resultItems = items.toList()

    val name = loaded.name
    val headerPriceText = headerPrice?.let {
      // The formatted price is inserted into the price_rub string resource.
      dependencies.resourceReader.context.resources.getString(R.string.price_rub, formatPrice(it))
    }
    val priceText = headerPriceText ?: ""
    // The counter is built only for the regular offer, and only when cart quantity, offerId and
    // price are all known. Its limits are 0 to Int.MAX_VALUE.
    if (selectedId == null && cartQuantity != null && offerId != null && price != null) {
      val info = ProductShortInfo(loaded.id, offerId, price, storeSelection, loaded.name, null, null)
      val cartButtonState = cartButton(info) { onEvent(Event.CartClicked(it)) }
      counter = CounterState(Int.MAX_VALUE, 0, cartQuantity, true, cartButtonState)
    }
    val content = ProductDetailsContent(resultItems, priceText, favouriteColor, name, counter)
    screenState.apply {
      isLoading = false
      this.content = content
    }
    setViewState(screenState)
  }

  /**
   * This releases the block subscriptions taken for this product. Ids of blocks the product lacks
   * are passed as null.
   */
  override fun onCleared() {
    subscriptionStore.remove(product?.analogs?.id)
    subscriptionStore.remove(product?.alsoBought?.id)
    subscriptionStore.remove(product?.recentlyWatched?.id)
    subscriptionStore.remove(product?.profitable?.id)
    subscriptionStore.remove(product?.promo?.products?.id)
    subscriptionStore.remove(product?.bundles?.id)
    super.onCleared()
  }
}
