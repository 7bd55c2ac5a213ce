package app.cart

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.cart.items.ButtonViewItem
import app.cart.items.CartTotalsItem
import app.cart.items.CartItem
import app.cart.items.EmptyStateBlockItem
import app.cart.items.ProductCardItem
import app.cart.items.RowItem
import app.payment.PaymentSavedCard
import app.ui.models.ButtonItem
import app.ui.models.MenuItemModel
import app.ui.models.SubtitleModel
import app.cart2.CartItemsFactory
import app.cart2.CartLineAction
import app.domain.checkout.AddProductToCart
import app.domain.checkout.ProductShortInfo
import app.scope.ClosableScope
import app.state4.DebouncedLauncher
import app.ui.holders.CheckoutNavigator
import store.list.StoreListViewModel
import app.checkout3.StoreRepository
import app.session.UserSessionRepository
import app.domain.checkout.CartDomainModel as Cart
import app.sheet.BaseViewModel
import app.network2.ErrorResult
import ru.zenvenix.feature.referal_program.info.data.models.BriveLixErrorResponse
import app.state4.CountText
import app.state4.TextValue
import app.state4.FormattedText
import app.state4.ResourceText
import checkout.totals.TotalsPresentationModel
import java.text.DecimalFormat
import app.state4.UiUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import product.model.ProductDomainModel
import ru.zenvenix.R
import ru.zenvenix.ui.utils.Screen
import app.store.models.ShopType
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionMeta
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionParams
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionProduct

/**
 * Drives the cart screen. It rebuilds the whole list of cart items from each cart emitted by the
 * repository, and turns user events into repository calls and one-off effects.
 * The core cart only (delivery type control, product cards with their actions, promo code, bonuses, totals,
 * checkout button); the rest of the first commit's view model (banners, slots, payment and most events) is in
 * CartViewModel2.2.kt.
 */
/** Prices as the cart shows them: up to two decimals, none for whole roubles. */
private val PriceFormat = DecimalFormat("0.##")

class CartViewModel2(
	application: Application,
	val itemFactory: CartViewModel,
	val cartHolder: StoreRepository,
	val session: UserSessionRepository,
	val cartUseCase: CheckoutNavigator,
	val favourites: StoreListViewModel
) : BaseViewModel<State, CartIntent, CartSideEffect>(application) {

	var cart: Cart? = null
	var refreshJob: Job? = null

	init {
		// The screen starts on pickup with no items until the first cart arrives.
		setViewState(State(false, false, FulfillmentType.Pickup, emptyList()))

		viewModelScope.launch {
			// Null carts are skipped, so the last rendered list stays on screen.
			cartHolder.state.collect { cart ->
				if (cart != null) renderState(cart, false)
			}
		}
	}

	/**
	 * Builds the next state from a copy of the current one. When there is no current state yet,
	 * null is posted.
	 */
	fun renderState(cart: Cart, isUpdating: Boolean) {
		val builder = itemFactory
		this.cart = cart

		val current = viewState
		val newState: State?
		if (current != null) {
			newState = current.copy()
			val groups = cart.shippingGroups
			newState.isEmpty = groups.all { it.items.isEmpty() }

			// Ready needs a signed-in user (the state's isAuthorizedCache, read on each reload).
			val stage = CartViewModel.checkoutState(newState.deliveryType, cart, newState.isAuthorizedCache)
			val eventListener: (Any?) -> Unit = { process(it as CartIntent) }

			val items: List<CartItem> = if (newState.isEmpty) {
				listOf(EmptyStateBlockItem(CartEventDispatcher(eventListener, 4)))
			} else {
				val pickupBuilder = if (newState.deliveryType == FulfillmentType.Pickup) builder.cartSource else builder.orderSource
				val list = ArrayList<CartItem>()
				list.add(CartItemsFactory.createSegmentedBlock(newState.deliveryType == FulfillmentType.Pickup, eventListener))
				for (group in groups) {
					val groupItems = ArrayList<CartItem>()
					group.items.forEachIndexed { index, product ->
						product as ProductDomainModel
						// The card's open action, heart and trash as CartItemsFactory.2's buildProductCard makes them
						// (CartLineAction kinds 0, 1 and 2, the trash shown, no one-click button); its counter sends each
						// settled amount as ProductCountChange.
						groupItems.add(ProductCardItem(builder.dependencies.repository.mapProductWithoutStockInfo(
							product,
							index == 0,
							onClick = CartLineAction(eventListener, product, 0),
							onFavoriteClick = CartLineAction(product, eventListener),
							accumulateClickListener = counter(product, eventListener)
						).copy(onDeleteClick = CartLineAction(eventListener, product, 2), isDeleteButtonVisible = true, isOneClickVisible = false)))
					}
					pickupBuilder.applyBlockBackgrounds(groupItems)
					list.addAll(groupItems)
				}
				// The promo code and bonuses rows appear only when the order is Ready (CartViewModel2.2.kt's order).
				if (stage == CheckoutState.Ready) {
					// The delivery payment cell (CartViewModel2.2's paymentMethodItem(deliveryPayment, onPaymentClick)): the
					// cart's card, its button opens the payment cards sheet.
					if (newState.deliveryType == FulfillmentType.Delivery) list.add(paymentRow(cart.payment.delivery, eventListener))
					list.add(CartItemsFactory.createPromoCodeBlock(cart.promocode?.name, eventListener))
					// The bonuses row, when some can be written off (CartViewModel2.2: after the promo code).
					cart.bonuses?.takeIf { it.enabled }?.let { list.add(CartItemsFactory.createBonusBlock(it, eventListener)) }
				}

				// The totals: the products' sum and count, the old price, delivery and the total.
				val totals = cart.totals
				val price: (Double) -> FormattedText = { FormattedText(R.string.format_price_rub, arrayOf(PriceFormat.format(it))) }
				list.add(CartTotalsItem(TotalsPresentationModel(
					price(totals.price.actual),
					price(totals.price.actual - (totals.price.delivery ?: 0.0)),
					totals.price.old?.let(price),
					CountText(R.plurals.format_cart_count, totals.productsCount),
					ArrayList(totals.discounts.filterNotNull()),
					totals.price.delivery?.let(price),
					totals.bonuses,
					newState.deliveryType == FulfillmentType.Delivery,
					false,
					ResourceText(R.string.user_agreement),
					{ Unit }
				)))

				val buttonRes = when (stage) {
					CheckoutState.Ready -> R.string.cart_make_order
					CheckoutState.NeedAuth -> R.string.cart_enter_and_make_order
					CheckoutState.NeedAddress -> if (newState.deliveryType == FulfillmentType.Pickup) R.string.cart_pickup_choose_pharmacy else R.string.cart_delivery_set_address
					CheckoutState.NeedProducts -> R.string.go_to_catalog
					else -> R.string.cart_delivery_unavailable
				}
				// The click by stage, as app.lazylayout.ActionDispatcher kind 4 sends it.
				list.add(ButtonViewItem(ResourceText(buttonRes), stage != CheckoutState.TimeSlotsException) {
					when (stage) {
						CheckoutState.Ready -> eventListener(StageIdle)
						CheckoutState.NeedAuth -> eventListener(StageActive)
						CheckoutState.NeedAddress -> eventListener(StageProgress)
						CheckoutState.NeedProducts -> eventListener(StageDone)
						else -> Unit
					}
				})
				// The final item gets the bottom margin.
				list.last().marginBottom = UiUtils.dpToPx(32)
				list
			}

			newState.data = items
		} else {
			newState = null
		}

		// The job reference is cleared once the refresh has finished.
		if (newState != null) setViewState(newState)
		if (refreshJob?.isActive != true) refreshJob = null
	}

	override fun onAction(action: CartIntent) {
		process(action)
	}

	fun process(event: CartIntent) {
		super.onAction(event)

		when (event) {
			// The segmented control sends ToggleFavorites for pickup and ScheduleOptionItem for
			// delivery (CartEventDispatcher 8 and 9).
			is ScheduleOptionItem -> {
				val state = viewState
				if (state != null && state.deliveryType != FulfillmentType.Delivery) {
					state.deliveryType = FulfillmentType.Delivery
					cart?.let { renderState(it, false) }
				}
			}

			is ToggleFavorites -> {
				val state = viewState
				if (state != null && state.deliveryType != FulfillmentType.Pickup) {
					state.deliveryType = FulfillmentType.Pickup
					cart?.let { renderState(it, false) }
				}
			}

			is ReloadRequest -> {
				refresh {
					val signedIn = session.getAccessToken() != null
					viewState?.let {
						if (it.isAuthorizedCache != signedIn) {
							setViewState(it.copy(isAuthorizedCache = signedIn))
							cart?.let { current -> renderState(current, false) }
						}
					}
					cartHolder.loadPrimary()
				}
			}

			// Checkout: the cart is checked against the server's (its hash) before the checkout screen opens.
			is StageIdle -> {
				val current = cart ?: return
				viewModelScope.launch { ProductDetailsLoader(0, this@CartViewModel2, current.hash.orEmpty())(this) }
			}

			// NeedAuth: a guest signs in first (CartViewModel2.2's AuthorizeClicked).
			is StageActive -> postEffect(NavigateMainAddress)

			// NeedAddress: delivery asks for the address (DeliveryAddressClicked); pickup chooses the pharmacy (PharmacyClicked).
			is StageProgress -> if (viewState?.deliveryType == FulfillmentType.Delivery) postEffect(NavigateCartMain) else choosePharmacy()

			// NeedProducts, and the empty cart's button: to the catalog (CartViewModel2.2's CatalogClicked).
			StageDone, HeaderItem -> postEffect(CloseEffect)

			// The promo code row's add/change buttons (ConstantLambda 4/3): the promo code sheet with the cart's code.
			is CartAction -> postEffect(PromocodeSheet(PromocodeInput(cart?.promocode?.name, null)))

			// The sheet's code (CartViewModel2.2's cartUseCase.applyPromoCode = the cart repository's promo code call): an
			// applied code closes the sheet and reloads the cart, which shows it; a refused one shows the server's error.
			is PromoCodeEntered -> viewModelScope.launch {
				when (val result = cartHolder.loadByQuery(event.code.trim())) {
					is ErrorResult<*> -> {
						// The backend's error text (the repository parses the error body), else the HTTP reason.
						val message = (result.data as? BriveLixErrorResponse)?.message ?: result.message
						postEffect(PromocodeSheet(PromocodeInput(null, TextValue(message.orEmpty()))))
					}
					else -> {
						postEffect(DismissEffect)
						cartHolder.loadPrimary()
					}
				}
			}

			// The payment cell's button: the payment cards sheet (CartViewModel2.2's PaymentMethodsClicked).
			is PaymentMethodsClicked -> postEffect(CardsDialogRequest)

			// A card's tap: its details (CartViewModel2.2's ProductClicked).
			is ProductCardEvent -> postEffect(DetailsCardEvent(event.id, event.isBundle))

			// A card's counter or trash (the whole amount out): the cart interactor changes the amount (CartViewModel2.2's cartUseCase.addToCart), then
			// the cart is loaded again, so its rows and totals follow.
			is ProductCountChange -> viewModelScope.launch {
				cartUseCase.addToCart(event.model)
				cartHolder.loadPrimary()
			}

			// A card's heart (its flag is already flipped): the favourites list adds or removes the product, as the catalog's.
			is OnFavoriteEvent -> viewModelScope.launch { favourites.removeItem(event.id, event.isBundle, event.value) }

			// The bonuses row's switch (CartViewModel2.2's BonusesToggled: cartUseCase.toggleBonuses): the write-off is
			// set, then the cart is loaded again with its totals.
			is OnSwitchBonuses -> viewModelScope.launch {
				cartHolder.loadBonuses(event.newValue)
				cartHolder.loadPrimary()
			}

			is ErrorRetry -> {
				refresh(forceRefresh = true) { cartHolder.loadPrimary() }
			}

			// The store selection's answer (CartResultHandler): the store becomes the cart's pickup point (CartViewModel2.2's
			// StoreSelected: cartUseCase.selectStore), and the cart comes back with it.
			is SelectedStore -> viewModelScope.launch { cartHolder.loadById(event.storeId) }

			else -> Unit
		}
	}

	/** The payment row: the saved card the cart pays with (its number), or a new card, and a change button. */
	private fun paymentRow(payment: Any?, eventListener: (Any?) -> Unit): RowItem {
		val method = if (payment is PaymentSavedCard) TextValue(payment.card.maskedNumber) else ResourceText(R.string.cart_payment_new_card)
		val button = ButtonItem(ResourceText(R.string.change))
		button.onClick = { eventListener(PaymentMethodsClicked) }
		return RowItem(MenuItemModel(ResourceText(R.string.cart_payment), SubtitleModel(method, null), button, true, null)).apply {
			background = CartItemsFactory.greyColor
		}
	}

	/**
	 * A cart card's counter: the amount it settles on (the card's amount plus the steps since) goes out as
	 * ProductCountChange with the change since the last one sent. A product without a price gets none.
	 */
	private fun counter(product: ProductDomainModel, eventListener: (Any?) -> Unit): DebouncedLauncher? {
		val price = product.price ?: return null
		val info = ProductShortInfo(product.id, price.id, price.base, product.isBundle, product.name, product.extId, price.crossed)
		var sent = product.amount ?: 0
		lateinit var launcher: DebouncedLauncher
		launcher = DebouncedLauncher(ClosableScope(viewModelScope.coroutineContext)) { _ ->
			val amount = (product.amount ?: 0) + launcher.pendingCount
			eventListener(ProductCountChange(AddProductToCart(info, amount, amount - sent)))
			sent = amount
		}
		return launcher
	}

	/**
	 * The store selection screen with the cart's products (CartViewModel2.2's PharmacyClicked over this cart: a
	 * product's offer is its price, its quantity the amount in the cart, the chosen store the pickup address).
	 */
	private fun choosePharmacy() {
		val current = cart ?: return
		val products = current.shippingGroups.flatMap { it.items }.map { it as ProductDomainModel }
		// Store selection needs an offer for every product
		if (products.any { it.price == null }) return
		val params = StoreSelectionParams(
			Screen.Cart,
			products.map { StoreSelectionProduct(it.id, it.price!!.base, it.price.id, it.amount ?: 0, it.isBundle) },
			StoreSelectionMeta(ShopType.StoreWithItems),
			current.pickupAddress?.id
		)
		postEffect(StoreSelectionRequest(params))
	}

	/**
	 * Unless forceRefresh is set, the call is dropped while a load is already running. Forcing it
	 * cancels the previous refresh job and starts the block again, so only the latest block keeps
	 * running.
	 */
	fun refresh(isManual: Boolean? = null, forceRefresh: Boolean = false, block: suspend (Boolean?) -> Unit) {
		if (!forceRefresh && refreshJob?.isActive == true) {
			return
		}

		refreshJob?.cancel()
		refreshJob = viewModelScope.launch { block(isManual) }
	}
}
