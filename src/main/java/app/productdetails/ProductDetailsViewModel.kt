package app.productdetails

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import analytics.galvenor.GalvenorTracker
import app.action.ResourceReader
import app.coroutines.CoroutineHelper.safeApiCall
import app.counter.CounterState
import app.domain.checkout.AddProductToCart
import app.domain.checkout.ProductShortInfo
import app.dispatch3.DropdownModel
import app.domain.Attribute2
import app.domain.ProductDetailsDomainModel
import app.domain.ProductDetailsExpiring
import app.items.view.AnalogsView
import app.items.view.AttributeView
import app.items.view.DropdownItemView
import app.items.view.ItemViewType2
import app.items.view.ListItem
import advertisement.args.ProductPresentationMapper
import app.network.api.MobileApi
import app.network.mappers.ProductDetailsMapper
import app.network.result.mapResponse
import app.network2.SuccessResult
import app.scope.ClosableScope
import app.sheet.BaseViewModel
import app.state4.DebouncedLauncher
import app.state4.TextValue
import app.store.models.ShopType
import app.ui.holders.CheckoutNavigator
import fennelio.FenneLioRepository
import kotlinx.coroutines.launch
import product.model.ProductDomainModel
import product.details.ProductDetailsPresentationModel
import ru.zenvenix.R
import ru.zenvenix.ui.models.DetailImageScreenPresentationModel
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionMeta
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionParams
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionProduct
import ru.zenvenix.ui.utils.Screen
import store.list.StoreListViewModel
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The product details screen's view model, with the members ProductDetailsFragment and StateUpdateLambda call
 * (dispatch, screenState, loadProduct, toggleFavourite, router): the product of the navigation arguments, its name,
 * price, favourite flag and cart counter, its rows (description, attributes, analogs) and the one-click purchase (store
 * selection for this product alone). The first commit's other version (process(Event), the item rows, the obtain
 * method rows, recommendations) is in ProductDetailsViewModel.2.kt; it reads the product through ItemStore and
 * ChannelRepository (out), which map the same details reply with ProductDetailsMapper.
 */
internal class ProductDetailsViewModel(
  application: Application,
  id: String,
  val isBundle: Boolean,
  id2: String?,
  private val api: MobileApi,
  private val mapper: ProductDetailsMapper,
  storeListViewModel2: StoreListViewModel,
  checkoutNavigator: CheckoutNavigator,
  resourceReader: ResourceReader,
  galvenorTracker: GalvenorTracker,
  private val presentationMapper: ProductPresentationMapper,
  private val fenneLio: FenneLioRepository,
) : BaseViewModel<ProductState, ClickableEvent, ProductDetailsEvent>(application) {

  var product: ProductDetailsDomainModel? = null
  var selectedOptionId: String? = id2
  val favouritesRepository = storeListViewModel2
  val resourceReader = resourceReader
  val eventTracker = galvenorTracker
  /** The cart: StateUpdateLambda's counter change goes through its addToCart. */
  val router = checkoutNavigator
  val screenState = ProductState().apply {
    viewConfig = ViewConfig(true, false, false, true)
  }

  init {
    viewModelScope.launch { loadProduct(id, false) }
    // The cart's answers set the counter of the product shown to its amount in the cart and enable it again.
    viewModelScope.launch {
      router.items.collect { items ->
        val item = items.firstOrNull { it.id == product?.id } ?: return@collect
        val model = screenState.model ?: return@collect
        model.counter = model.counter?.copy(currentValue = item.totalItemsInCart, viewEnabled = true)
        updateScreenState(screenState)
      }
    }
  }

  /** The fragment's actions: each one runs as the matching StateUpdateLambda kind. */
  fun dispatch(action: ClickableEvent) {
    onAction(action)
    if (action is ProductCard) {
      postEffect(ProductDetails(action.id, action.isBundle, null))
      return
    }
    // A picture of the product opens the gallery at it, with the product's link to share.
    if (action is ImageClickedEvent) {
      product?.let { postEffect(OpenDetailsImageEvent(DetailImageScreenPresentationModel(action.currentPosition, it.images.filterIsInstance<String>(), it.linkForShare))) }
      return
    }
    if (action is BuyOneClickContinuation) {
      product?.let { openStoreSelection(it, false) }
      return
    }
    // The important-product sheet's assign button (ProductDetailsResultHandler): the product becomes the user's
    // important product, and the details are loaded again with its label.
    if (action is BundlesTitle) {
      val current = product ?: return
      viewModelScope.launch {
        fenneLio.updateProduct(current.id)
        loadProduct(current.id, true)
      }
      return
    }
    val kind = when (action) {
      is OptionClicked -> 0
      is ProductCountChange -> 1
      is Favorite -> 2
      is CurrentProductCountChange -> 3
      else -> return
    }
    viewModelScope.launch { StateUpdateLambda(kind, this@ProductDetailsViewModel, action).run() }
  }

  fun updateScreenState(state: ProductState) = setViewState(state)

  /** The important-product button: its assignment sheet for this product. */
  fun openImportantAssignment() {
    product?.let { postEffect(FenneLioAssignment(it.id)) }
  }

  fun openStoreSelection(product: ProductDetailsDomainModel, isPickupToday: Boolean) {
    val productId = product.id
    val offerId: String?
    val price: Double
    // With no option selected, the regular offer must have both an offerId and a price, or nothing
    // is opened. A selected option that is missing from expirings also opens nothing.
    if (selectedOptionId == null) {
      val priceInfo = product.productInfo
      offerId = priceInfo.priceId ?: return
      price = priceInfo.actualPrice ?: return
    } else {
      val expiring = product.productDetailsExpiringList.filterIsInstance<ProductDetailsExpiring>()
        .firstOrNull { it.priceId == selectedOptionId } ?: return
      price = expiring.price
      offerId = expiring.priceId
    }
    // Exactly one unit of the chosen offer is sent.
    val params = StoreSelectionParams(
      Screen.ProductDetails,
      listOf(StoreSelectionProduct(productId, price, offerId, 1, isBundle)),
      StoreSelectionMeta(ShopType.StoreSingleOption, isPickupToday),
      null
    )
    postEffect(StoreSelectionEvent(params))
  }

  suspend fun addToCart(change: ProductCountChange) {
    router.addToCart(change.addProductToCart)
  }

  suspend fun toggleFavourite(id: String, selected: Boolean, checked: Boolean, price: Double?): Boolean {
    val success = favouritesRepository.removeItem(id, selected, checked)

    // Wishlist tracking happens only after the repository reports success. On failure this returns
    // false and tracks nothing.
    if (!success) return false
    if (id == product?.id) {
      screenState.isFavorite = checked
      updateScreenState(screenState)
    }
    if (checked) eventTracker.trackAddToWishlist(id, price)
    else eventTracker.trackRemoveFromWishlist(id, price)
    return true
  }

  /**
   * The first commit's loadProduct (ProductDetailsViewModel.2) over this version's details reply: fromBundleSelection
   * (another option of the product shown, StateUpdateLambda kind 0) loads without the loading state.
   */
  suspend fun loadProduct(id: String, fromBundleSelection: Boolean) {
    val showLoading = !fromBundleSelection
    if (showLoading) {
      screenState.visible = true
      setViewState(screenState)
    }

    val response = safeApiCall { if (isBundle) api.getBundle(id) else api.getProductDetails(id) }
    // A null result turns the loading state off and returns without replacing product or posting new content.
    val loaded = (response.mapResponse<ProductDetailsDomainModel?>(mapper) as? SuccessResult)?.data as ProductDetailsDomainModel?
      ?: run {
        if (showLoading) {
          screenState.visible = false
          setViewState(screenState)
        }
        return
      }
    val priceInfo = loaded.productInfo
    val price = priceInfo.actualPrice
    eventTracker.trackViewProduct(loaded.id)
    product = loaded

    val selectedId = selectedOptionId
    val favouriteColor = ContextCompat.getColor(
      resourceReader.context,
      if (priceInfo.isFavorite) R.color.item_catalog_product_favourite_icon else R.color.grey_400
    )
    val cartQuantity = loaded.amount
    val offerId = priceInfo.priceId
    val resultItems = buildItems(loaded)

    val name = loaded.name
    val headerPriceText = price?.let {
      // The formatted price is inserted into the price_rub string resource.
      resourceReader.context.resources.getString(R.string.price_rub, formatPrice(it))
    }
    val priceText = headerPriceText ?: ""
    // The counter is built only for the regular offer, and only when cart quantity, offerId and
    // price are all known. Its limits are 0 to Int.MAX_VALUE.
    var counter: CounterState? = null
    if (selectedId == null && cartQuantity != null && offerId != null && price != null) {
      val info = ProductShortInfo(loaded.id, offerId, price, isBundle, loaded.name, loaded.extId, priceInfo.oldPrice)
      lateinit var cartButtonState: DebouncedLauncher
      cartButtonState = DebouncedLauncher(ClosableScope(viewModelScope.coroutineContext)) { _ ->
        // The cart takes the amount loaded plus the steps taken (the counter hands on the value from before its
        // step); the counter adds the difference to what it shows.
        val count = cartQuantity + cartButtonState.pendingCount
        val shown = screenState.model?.counter?.currentValue ?: 0
        dispatch(CurrentProductCountChange(AddProductToCart(info, count, count - shown)))
      }
      counter = CounterState(Int.MAX_VALUE, 0, cartQuantity, true, cartButtonState)
    }
    val content = ProductDetailsPresentationModel(resultItems, priceText, favouriteColor, name, counter)
    screenState.apply {
      visible = false
      isFavorite = priceInfo.isFavorite
      // The one-click button shows while some pharmacy can give the product (today or upon request).
      viewConfig = ViewConfig(viewConfig.showCartButton, viewConfig.showNotAvailableButton,
        counter != null && loaded.hasAvailableObtainMethod(), viewConfig.applyBottomSpacing)
      model = content
    }
    setViewState(screenState)
  }

  /**
   * The rows under the header: the description (a collapsible row), one row per attribute (no divider under the
   * last) and the first analogs, whose cards open their own details.
   */
  private fun buildItems(loaded: ProductDetailsDomainModel): List<ListItem> {
    val items = ArrayList<ListItem>()
    loaded.description?.takeIf { it.isNotBlank() }?.let {
      items.add(DropdownItemView(DropdownModel(resourceReader.context.getString(R.string.product_details_description), it)))
    }
    val attributes = loaded.listOfAttribute.filterIsInstance<Attribute2>()
    attributes.forEachIndexed { index, attribute ->
      items.add(AttributeView(attribute.name, TextValue(attribute.value), isDividerVisible = index != attributes.lastIndex))
    }
    // The bundles the backend puts the product in (the first commit's bundle rows, ProductDetailsViewModel.2: after
    // the attributes, when the collection has items): each bundle's card opens its details, and its button puts the
    // bundle in the cart in the product's place.
    val bundles = loaded.bundles?.products.orEmpty()
    if (bundles.isNotEmpty()) {
      val cards = bundles.mapIndexed { index, bundle ->
        presentationMapper.mapProductWithoutStockInfo(
          bundle,
          isFirst = index == 0,
          onClick = { dispatch(ProductCard(bundle.id, true)) },
          onFavoriteClick = { dispatch(Favorite(bundle.id, true, !bundle.isFavorite)) },
          isBundle = true,
          onReplaceOnBundleClick = { replaceWithBundle(bundle, loaded.id) },
        )
      }
      items.add(AnalogsView(cards, false, {}, ItemViewType2.ITEM_BUNDLE_PRODUCTS))
    }
    val analogs = loaded.analogsList?.products.orEmpty()
    if (analogs.isNotEmpty()) {
      val cards = analogs.map { analog ->
        presentationMapper.mapProductWithoutStockInfo(
          analog,
          isFirst = false,
          onClick = { dispatch(ProductCard(analog.id, false)) },
          onFavoriteClick = { dispatch(Favorite(analog.id, false, !analog.isFavorite)) },
        )
      }
      // The list of all analogs (AnalogsAll → ProductCollectionFragment) is out of the build: no show-all button.
      items.add(AnalogsView(cards, false, { dispatch(AnalogsAll(loaded.id)) }, ItemViewType2.ITEM_ANALOGS))
    }
    return items
  }

  /** A bundle card's button: the bundle goes to the cart in place of [productId] (the cart's replaceToBundle). */
  private fun replaceWithBundle(bundle: ProductDomainModel, productId: String) {
    val price = bundle.price ?: return
    val info = ProductShortInfo(bundle.id, price.id, price.base, true, bundle.name, bundle.extId, price.crossed)
    viewModelScope.launch { router.addProductByStore(info, productId) }
  }

  private fun formatPrice(value: Double): String {
    val symbols = DecimalFormatSymbols(Locale.US)
    symbols.groupingSeparator = ' '
    // The exact binary value is formatted with two decimals and a space for grouping, then ".00"
    // is dropped. For example, 1234.5 gives "1 234.50" and 1500.0 gives "1 500". DecimalFormat
    // rounds half-even by default.
    return DecimalFormat("###,###,##0.00", symbols).format(BigDecimal(value)).replace(".00", "")
  }
}
