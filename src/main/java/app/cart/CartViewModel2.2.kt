package app.cart

import addresssearch.AddressSearchParams
import analytics.EventLogger
import android.app.Application
import android.text.format.DateUtils
import androidx.lifecycle.viewModelScope
import banner.Banner
import banner.BannerAction
import banner.BannerStyle
import cache.StateCache
import cartblocks.PickupCartBuilder
import cartcore.CartController
import cartcore.CartHolder
import cartcore.NetworkStatus
import cartcore.SlotChip
import cartitems.AuthHintItem
import cartitems.CartListItem
import cartitems.CellItem
import app.cart.items.DrawableBackground
import cartitems.EmptyCartItem
import cartitems.HeaderItem
import cartitems.ProductsRowItem
import cartitems.SlotsItem
import app.cart.items.StatusItem
import app.domain.checkout.Availability
import cartmodel.AvailableGroup
import cartmodel.AvailableLaterGroup
import app.domain.checkout.Cart
import cartmodel.CartUseCase
import cartmodel.DeliveryUnavailableGroup
import cartmodel.ProductGroup
import cartmodel.ProductPrice
import cartmodel.TimeSlot
import cartmodel.UnavailableGroup
import cells.AddressCell
import cells.CellValue
import cells.SettingsCell
import cells.TrailingArrow
import cells.TrailingText
import dates.DateFormats
import events.ScreenEvent
import features.FeatureFlags
import headers.SectionHeader
import kotlinx.coroutines.launch
import logging.AppLog
import main.MainActivity
import app.sheet.BaseViewModel
import navigation.Navigator
import payment.OnlinePayment
import paymentui.paymentMethodItem
import product.Product
import resources.ResourceProvider
import ru.zenvenix.R
import ru.zenvenix.data.network.response.common.ByPrescriptionOnlyCodeResponse
import ru.zenvenix.domain.product.DeliveryPossibleCodeResponse
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionMeta
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionParams
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionProduct
import ru.zenvenix.ui.main.webview.WebViewParams
import ru.zenvenix.ui.utils.Screen
import states.FailedResult
import status.StatusBlock
import status.StatusType
import storeselection.StoreSelectionType
import summaryui.summaryItem
import totals.TotalsBlock
import tracking.trackEvent
import trackingevents.ChangeAddressEvent
import trackingevents.ChangePharmacyEvent
import trackingevents.ChoosePharmacyEvent
import trackingevents.SetAddressEvent
import app.state4.FormattedText
import uikit.Paddings
import uikit.PriceBlock
import uikit.RawText
import uikit.ResText
import app.state4.TextValue
import uikit.dp
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Drives the cart screen. It rebuilds the whole list of cart items from each cart emitted by the
 * repository, and turns user events into use-case calls and one-off effects.
 */
/*
 * The rest of CartViewModel2 (this file is on out-of-build.txt): what CartViewModel2.kt, its core mended to the
 * tree's cart, has no counterpart for. In renderState: the payment-changed effect, the empty cart's offered products,
 * the pickup store and delivery address cells, the divided-order and delivery-unavailable banners, the group status
 * rows and unavailable products, the delivery date/time slots, the payment, suggested promo and comment cells (the
 * bonuses cell and the product cards' actions stand in CartViewModel2.kt), the offered products, the block backgrounds, the summary with its user-agreement click, the buttons' clicks
 * (and the delivery labels: Ready is "pay" here) and the auth hint; submitOrder; the events other than the delivery
 * type, reload and retry; switchToPickup; the use case and the other constructor parameters. It waits for another
 * shape of the cart (productGroups, paymentMethods, offeredProducts, dateSlots) and its classes (cartmodel,
 * cartcore, cells, banner, uikit …), which exist nowhere. Comments mark where CartViewModel2.kt holds a removed part.
 */
class CartViewModel2(
	application: Application,
	val cartUseCase: CartUseCase,
	val itemFactory: CartListBuilder,
	val navigator: Navigator,
	val resourceProvider: ResourceProvider,
	val cartHolder: CartHolder,
	val eventLogger: EventLogger,
	val featureFlags: FeatureFlags,
	val networkStatus: NetworkStatus
) : BaseViewModel<CartViewState, CartEffect>(application), CartController {

	var needsRefresh = false

	/**
	 * Builds the next state from a copy of the current one. When there is no current state yet,
	 * null is posted. The old cart is kept only to compare checkout stages and payment methods
	 * across renders.
	 */
	fun renderState(cart: Cart, isUpdating: Boolean) {
		val builder = itemFactory
		val oldCart = this.cart
		this.cart = cart

		val current = viewState
		val newState: CartViewState?
		if (current != null) {
			newState = current.copy()
			val paymentMethods = cart.paymentMethods
			val deliveryPayment = paymentMethods.delivery

			val stage = builder.resolveStage(newState.deliveryType, cart, isUpdating)
			// The old stage is resolved with the current delivery type and isUpdating flag, so
			// only a change in the cart itself can move the stage.
			val oldStage = if (oldCart != null) builder.resolveStage(newState.deliveryType, oldCart, isUpdating) else null
			val wasOnlinePayment = oldCart?.paymentMethods?.delivery is OnlinePayment
			val isOnlinePayment = deliveryPayment is OnlinePayment
			// The delivery payment stopped being online while the order stayed ready
			if (stage == CheckoutStage.Ready && oldStage == CheckoutStage.Ready && wasOnlinePayment && !isOnlinePayment && !networkStatus.isOffline) {
				postEffect(PaymentMethodChanged)
			}

			val eventListener: (CartEvent) -> Unit = ::process
			val priceBlockFactory: (ProductPrice, (ProductPrice) -> Unit) -> PriceBlock = { price, onClick ->
				PriceBlock(price, onClick)
			}
			val deliveryType = newState.deliveryType
			val suggestedPromo = cart.suggestedPromo
			val promo = cart.promoCode
			val bonuses = cart.bonuses
			val summary = cart.summary
			val offeredProducts = cart.offeredProducts
			var groups: List<ProductGroup> = cart.productGroups

			val items: List<CartListItem> = if (groups.isEmpty()) {
				val emptyBuilder = builder.emptyCartBuilder
				val productItems = offeredProducts.mapIndexed { index, product ->
					val offer = product.offer
					val price = if (offer == null) {
						null
					} else {
						ProductPrice(
							product.id,
							offer.offerId,
							offer.price,
							product.isMarked,
							product.image,
							product.name,
							offer.oldPrice
						)
					}
					emptyBuilder.productItemFactory.create(
						product = product,
						isFirst = index == 0,
						onClick = { eventListener(ProductClicked(product.id, true)) },
						onAddClick = { eventListener(AddToCartClicked(product)) },
						priceBlock = if (price != null) {
							priceBlockFactory(price) { eventListener(ProductClicked(it.productId, true)) }
						} else {
							null
						},
						badge = null,
						note = null
					)
				}
				// Offered products are shown two per row
				val rows = productItems.chunked(2).map { row -> ProductsRowItem(row.first(), row.getOrNull(1)) }

				var topItems: List<CartListItem> =
					emptyList<CartListItem>() + EmptyCartItem { eventListener(CatalogClicked) }
				if (offeredProducts.isNotEmpty()) {
					val header: CartListItem = HeaderItem(SectionHeader(ResText(R.string.cart_got_for_you)))
					header.marginTop =
						emptyBuilder.resources.getDimension(R.dimen.empty_state_offered_products_header_margin)
					header.padding = Paddings(dp(16), dp(16), dp(16))
					header.background = DrawableBackground(R.drawable.bg_offered_products_header)
					topItems = topItems + header
				}

				val paddedRows = rows.mapIndexed { index, row ->
					val item: CartListItem = row
					// The first row sits 12dp below the header and the rest 8dp apart.
					item.padding = Paddings(dp(16), if (index == 0) dp(12) else dp(8), dp(16), dp(16))
					item
				}
				topItems + paddedRows
			} else when (deliveryType) {
				DeliveryType.Pickup -> {
					val pickupBuilder = builder.pickupBuilder
					val store = cart.pickupStore
					val storeAddress = store?.address
					val workingHours = store?.workingHours
					val storeTitle = store?.title
					val pickupPayment = paymentMethods.pickup

					val list = ArrayList<CartListItem>()
					// The delivery type control (deliveryTypeItem) stands in CartViewModel2.kt.

					val title: TextValue = if (storeTitle != null) {
						RawText(storeTitle)
					} else {
						ResText(R.string.cart_pickup_choose_pharmacy)
					}
					val subtitle = if (storeAddress != null) RawText(storeAddress) else null
					// Gravity: centered without an address, top-aligned with one
					val gravity = if (storeAddress == null) 16 else 48
					val cell = AddressCell(
						title,
						R.drawable.ic_pharmacy_address,
						subtitle = subtitle,
						gravity = gravity,
						schedule = workingHours,
						isEmpty = storeTitle == null
					)
					cell.onClick = { eventListener(PharmacyClicked) }
					list.add(PickupCartBuilder.addressItem(cell))

					// The order is split when some products are available today and some later
					if (groups.any { it.availability == Availability.AVAILABLE_TODAY } &&
						groups.any { it.availability == Availability.AVAILABLE_LATER }
					) {
						val action = BannerAction(ResText(R.string.cart_why)) { eventListener(WhyDividedClicked) }
						list.add(
							PickupCartBuilder.bannerItem(
								Banner(
									ResText(R.string.cart_divided_2_parts),
									BannerStyle.Info,
									icon = R.drawable.ic_info,
									action = action
								)
							)
						)
					}

					// Whatever item closes the top block takes the block background: the banner
					// when one was added, otherwise the address cell. Any existing padding is kept
					// and only the bottom is set to 16dp.
					val firstBlock = list.last()
					firstBlock.background = PickupCartBuilder.blockBackground
					val firstPadding = firstBlock.padding
					firstBlock.padding = if (firstPadding != null) {
						firstPadding.withBottom(dp(16))
					} else {
						Paddings(bottom = dp(16))
					}

					// A DeliveryUnavailableGroup is only logged here; its products still fall
					// through and are rendered below.
					for (group in groups) {
						val hasStore = storeAddress != null
						val groupItems = ArrayList<CartListItem>()
						when (group) {
							is AvailableGroup -> {
								val status = StatusBlock(
									StatusType.SUCCESS,
									ResText(R.string.cart_product_available_in_pharmacy),
									null
								)
								val statusItem: CartListItem = StatusItem(status)
								statusItem.padding = Paddings(dp(16), dp(16), dp(16), dp(8))
								groupItems.add(statusItem)
							}

							is AvailableLaterGroup -> {
								val date = group.date
								// A date that cannot be formatted is logged and replaced by the
								// title variant without a date.
								val dateText: Any? = DateFormats.formatAvailabilityDate(date)
								val statusTitle = if (dateText == null) {
									AppLog.instance.logMessage("Unparsable date: $date")
									ResText(R.string.cart_available_later_status_title_without_date)
								} else {
									FormattedText(R.string.cart_available_later_status_title, arrayOf(dateText))
								}
								val status = StatusBlock(
									StatusType.WARNING,
									statusTitle,
									ResText(R.string.cart_available_later_status_description)
								)
								val statusItem: CartListItem = StatusItem(status)
								statusItem.padding = Paddings(dp(16), dp(16), dp(16), dp(8))
								groupItems.add(statusItem)
							}

							is UnavailableGroup -> {
								if (hasStore) {
									groupItems.add(PickupCartBuilder.unavailableTitleItem(true))
								}
							}

							is DeliveryUnavailableGroup -> {
								AppLog.instance.logMessage("DeliveryNotAvailable group should not be here")
							}
						}

						// Unavailable products are marked disabled only when a store is chosen.
						// Without a store they are listed as normal items.
						if (group.availability == Availability.NOT_AVAILABLE && hasStore) {
							for (product in group.products) {
								groupItems.add(
									pickupBuilder.productItem(
										product,
										false,
										ResText(R.string.cart_product_unavailable),
										eventListener,
										priceBlockFactory
									)
								)
							}
						} else {
							// Available products: their cards stand in CartViewModel2.kt (ProductCardItem).
						}
						pickupBuilder.applyMargins(groupItems)
						list.addAll(groupItems)
					}

					val promoCode = promo?.code
					val paymentItems = ArrayList<CartListItem>()
					val paymentItem = paymentMethodItem(pickupPayment, null)
					paymentItem.background = PickupCartBuilder.middleBackground
					paymentItems.add(paymentItem)
					// Promo code, suggested promo and bonuses appear only when the order is Ready.
					// A suggested promo without a code is skipped.
					if (stage == CheckoutStage.Ready) {
						// The promo code item (in CartViewModel2.kt over its cart shape):
						list.add(CartItemsFactory.createPromoCodeBlock(cart.promocode?.name, eventListener))
						if (suggestedPromo != null) {
							val code = suggestedPromo.code
							if (code != null) {
								paymentItems.add(
									PickupCartBuilder.suggestedPromoItem(
										suggestedPromo,
										code == promoCode,
										bonuses != null && bonuses.isEnabled,
										eventListener
									)
								)
							}
						}
						val enabledBonuses = bonuses?.takeIf { it.isEnabled }
						if (enabledBonuses != null) {
							paymentItems.add(PickupCartBuilder.bonusesItem(enabledBonuses, eventListener))
						}
					}
					pickupBuilder.applyMargins(paymentItems)
					val lastPaymentItem = paymentItems.lastOrNull()
					if (lastPaymentItem != null) {
						val padding = lastPaymentItem.padding
						lastPaymentItem.padding = if (padding != null) {
							padding.withBottom(dp(8))
						} else {
							Paddings(bottom = dp(8))
						}
					}
					list.addAll(paymentItems)

					// In pickup, offered products show only while the order is not Ready. The
					// delivery branch shows them whenever there are any.
					if (offeredProducts.isNotEmpty() && stage != CheckoutStage.Ready) {
						val offeredItems = listOf(
							PickupCartBuilder.titleItem(ResText(R.string.cart_got_for_you)),
							pickupBuilder.offeredProductsItem(
								offeredProducts,
								priceBlockFactory,
								{ productId: String -> eventListener(ProductClicked(productId, true)) },
								{ product: Product -> eventListener(AddToCartClicked(product)) },
								{ price: ProductPrice -> eventListener(ProductClicked(price.productId, true)) }
							)
						)
						pickupBuilder.applyMargins(offeredItems)
						list.addAll(offeredItems)
					}

					// This must run before the summary and button are appended. A last item still
					// on the top background is the only block, so it gets the single background
					// instead of the bottom one.
					val lastItem = list.last()
					lastItem.background = if (lastItem.background == PickupCartBuilder.topBackground) {
						PickupCartBuilder.singleBackground
					} else {
						PickupCartBuilder.bottomBackground
					}
					list.add(summaryItem(TotalsBlock(summary, false, false, true) { eventListener(UserAgreementClicked) }))

					// TimeSlotsException has no pickup label, so the button gets empty text and
					// its click does nothing.
					// buttonRes, the pickup button labels, stands in CartViewModel2.kt; for TimeSlotsException the first
					// commit logged "Not supported" and left the text empty (TextValue.EMPTY).
					val buttonText: TextValue = if (buttonRes != null) ResText(buttonRes) else TextValue.EMPTY
					list.add(
						PickupCartBuilder.buttonItem(buttonText, true) {
							when (stage) {
								CheckoutStage.Ready -> eventListener(PayClicked)
								CheckoutStage.NeedAuth -> eventListener(AuthorizeClicked)
								CheckoutStage.NeedAddress -> eventListener(PharmacyClicked)
								CheckoutStage.NeedProducts -> eventListener(CatalogClicked)
								CheckoutStage.TimeSlotsException -> Unit
							}
						}
					)
					if (stage == CheckoutStage.NeedAuth) {
						val authItem: CartListItem = AuthHintItem { eventListener(AuthorizeClicked) }
						authItem.marginTop = dp(20)
						list.add(authItem)
					}
					// The last item's bottom margin stands in CartViewModel2.kt.
					list
				}

				DeliveryType.Delivery -> {
					val deliveryBuilder = builder.deliveryBuilder
					val address = cart.deliveryAddress?.address
					val hasNoPaymentMethods = paymentMethods.available.isEmpty()
					val dateSlots = cart.dateSlots
					val comment = cart.comment
					val middleBackground = PickupCartBuilder.middleBackground
					val blockBackground = PickupCartBuilder.blockBackground
					// The delivery builder is shared between renders. The button and slot click
					// handlers read deliveryBuilder.stage and eventListener when they are clicked,
					// so they act on the stage of the most recent render.
					deliveryBuilder.eventListener = eventListener
					deliveryBuilder.stage = stage

					val list = ArrayList<CartListItem>()
					// The delivery type control (deliveryTypeItem) stands in CartViewModel2.kt.
					if (stage != CheckoutStage.NeedProducts) {
						val title: TextValue = if (address != null) {
							RawText(address)
						} else {
							ResText(R.string.cart_delivery_set_address)
						}
						val cell = AddressCell(
							title,
							R.drawable.ic_delivery,
							R.color.primary_color,
							schedule = null,
							isEmpty = address == null
						)
						cell.onClick = { eventListener(DeliveryAddressClicked) }
						list.add(PickupCartBuilder.addressItem(cell))
					}
					if (stage == CheckoutStage.NeedProducts) {
						val title = ResText(R.string.cart_delivery_unavailable)
						val byPrescriptionOnly = groups.any { group ->
							group.products.any {
								it.prescription?.code == ByPrescriptionOnlyCodeResponse.BY_PRESCRIPTION_ONLY
							}
						}
						val description = if (byPrescriptionOnly) {
							ResText(R.string.cart_delivery_not_available_by_prescription)
						} else {
							ResText(R.string.cart_delivery_not_available)
						}
						list.add(
							PickupCartBuilder.bannerItem(
								Banner(title, BannerStyle.Info, description, R.drawable.ic_info)
							)
						)
					}

					// Closes the top block the same way as pickup. Here the last item is the
					// address cell or the delivery-unavailable banner, because exactly one of them
					// is added.
					val firstBlock = list.last()
					firstBlock.background = blockBackground
					val firstPadding = firstBlock.padding
					firstBlock.padding = if (firstPadding != null) {
						firstPadding.withBottom(dp(16))
					} else {
						Paddings(bottom = dp(16))
					}

					if (dateSlots.isNotEmpty() && stage != CheckoutStage.NeedProducts) {
						val dateTitle = PickupCartBuilder.titleItem(ResText(R.string.cart_delivery_date))
						dateTitle.marginTop = deliveryBuilder.resources.getDimension(R.dimen.cart_block_margin)
						dateTitle.background = PickupCartBuilder.titleBackground
						list.add(dateTitle)

						val dateChips = ArrayList<SlotChip>()
						var timeChips: List<SlotChip> = emptyList()
						// Time chips come only from the selected date slot. If none is selected
						// the time row stays empty, and if several are, the last one wins.
						for (dateSlot in dateSlots) {
							val date = dateSlot.date
							if (dateSlot.isSelected) {
								timeChips = dateSlot.timeSlots.map { timeSlot ->
									val chip = SlotChip(timeSlot.id, RawText(timeSlot.title), timeSlot.isSelected)
									chip.onClick = { deliveryBuilder.eventListener(TimeSlotSelected(timeSlot)) }
									chip
								}
							}

							val locale = DateFormats.locale
							// Slot dates are parsed as year-month-day. Dates that are neither
							// today nor tomorrow are shown as a short weekday plus day.month. A
							// date that fails to parse is logged and left out of the chips.
							val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
							val parsed: Date? = try {
								format.parse(date)
							} catch (e: Exception) {
								AppLog.instance.logException(e)
								null
							}
							val dateText: String? = if (parsed == null) {
								null
							} else {
								val calendar = Calendar.getInstance()
								calendar.time = parsed
								if (DateUtils.isToday(calendar.timeInMillis)) {
									// "Today"
									"\u0421\u0435\u0433\u043e\u0434\u043d\u044f"
								} else if (DateFormats.isTomorrow(calendar)) {
									// "Tomorrow"
									"\u0417\u0430\u0432\u0442\u0440\u0430"
								} else {
									SimpleDateFormat("EE, dd.MM", locale).format(parsed)
								}
							}

							val chip: SlotChip?
							if (dateText == null) {
								AppLog.instance.logMessage("Unparsable dateSlot: $date")
								chip = null
							} else {
								chip = SlotChip(dateSlot.id, RawText(dateText), dateSlot.isSelected)
								chip.onClick = { eventListener(DateSlotSelected(dateSlot.date)) }
							}
							if (chip != null) {
								dateChips.add(chip)
							}
						}

						val datesItem: CartListItem = SlotsItem(dateChips)
						datesItem.background = middleBackground
						datesItem.padding = Paddings(left = dp(16), right = dp(16))
						list.add(datesItem)
						list.add(PickupCartBuilder.titleItem(ResText(R.string.cart_delivery_time)))
						val timesItem: CartListItem = SlotsItem(timeChips)
						timesItem.padding = Paddings(left = dp(16), right = dp(16), bottom = dp(24))
						timesItem.background = blockBackground
						list.add(timesItem)
					}

					// Without an address a single group is split by delivery possibility
					if (groups.size == 1 && address == null) {
						val unavailable = ArrayList<Product>()
						val available = ArrayList<Product>()
						for (product in groups.first().products) {
							if (product.prescription?.code != ByPrescriptionOnlyCodeResponse.BY_PRESCRIPTION_ONLY) {
								if (product.deliveryPossibility?.code != DeliveryPossibleCodeResponse.NOT_POSSIBLE) {
									available.add(product)
									continue
								}
							}
							unavailable.add(product)
						}
						groups = listOf(AvailableGroup(available), DeliveryUnavailableGroup(unavailable))
					}

					for (group in groups) {
						val hasAddress = address != null
						val groupItems = ArrayList<CartListItem>()
						if (group is UnavailableGroup && hasAddress) {
							groupItems.add(PickupCartBuilder.unavailableTitleItem(false))
						}
						if (group.availability == Availability.DELIVERY_NOT_AVAILABLE) {
							for (product in group.products) {
								groupItems.add(
									deliveryBuilder.productItem(
										product,
										false,
										ResText(R.string.cart_delivery_unavailable),
										deliveryBuilder.eventListener,
										priceBlockFactory
									)
								)
							}
						} else if (group.availability == Availability.NOT_AVAILABLE && hasAddress) {
							for (product in group.products) {
								groupItems.add(
									deliveryBuilder.productItem(
										product,
										false,
										ResText(R.string.cart_product_unavailable),
										deliveryBuilder.eventListener,
										priceBlockFactory
									)
								)
							}
						} else {
							// Available products: their cards stand in CartViewModel2.kt (ProductCardItem).
						}
						deliveryBuilder.applyMargins(groupItems)
						list.addAll(groupItems)
					}

					if (stage != CheckoutStage.NeedProducts) {
						val hasSelectedDate = dateSlots.any { it.isSelected }
						val promoCode = promo?.code
						val paymentItems = ArrayList<CartListItem>()
						val paymentItem: CartListItem
						// The payment cell is tappable only when the order is Ready and at least
						// one payment method is available. Otherwise it shows a fixed
						// online-payment hint.
						if (deliveryBuilder.stage == CheckoutStage.Ready) {
							val onPaymentClick = { deliveryBuilder.eventListener(PaymentMethodsClicked) }
							paymentItem = paymentMethodItem(deliveryPayment, if (hasNoPaymentMethods) null else onPaymentClick)
						} else {
							val cell = SettingsCell(
								ResText(R.string.cart_payment),
								trailing = TrailingText(ResText(R.string.cart_payment_at_online))
							)
							paymentItem = CellItem(cell)
						}
						paymentItem.background = middleBackground
						paymentItems.add(paymentItem)

						if (deliveryBuilder.stage == CheckoutStage.Ready) {
							// The promo code item (in CartViewModel2.kt over its cart shape):
						list.add(CartItemsFactory.createPromoCodeBlock(cart.promocode?.name, eventListener))
							if (suggestedPromo != null) {
								val code = suggestedPromo.code
								if (code != null) {
									val isApplied = code == promoCode
									val bonusesEnabled = bonuses != null && bonuses.isEnabled
									paymentItems.add(
										PickupCartBuilder.suggestedPromoItem(
											suggestedPromo,
											isApplied,
											bonusesEnabled,
											deliveryBuilder.eventListener
										)
									)
								}
							}
							val enabledBonuses = bonuses?.takeIf { it.isEnabled }
							if (enabledBonuses != null) {
								paymentItems.add(PickupCartBuilder.bonusesItem(enabledBonuses, deliveryBuilder.eventListener))
							}
							// The comment cell appears only once a delivery date is selected. An
							// empty comment shows no value.
							if (hasSelectedDate) {
								val value = if (comment.length == 0) null else CellValue(RawText(comment))
								val cell = SettingsCell(
									ResText(R.string.cart_comments),
									value,
									TrailingArrow,
									onClick = { deliveryBuilder.eventListener(CommentClicked) }
								)
								val commentItem: CartListItem = CellItem(cell)
								commentItem.background = middleBackground
								paymentItems.add(commentItem)
							}
						}
						deliveryBuilder.applyMargins(paymentItems)
						list.addAll(paymentItems)
					}

					if (offeredProducts.isNotEmpty()) {
						val offeredItems = listOf(
							PickupCartBuilder.titleItem(ResText(R.string.cart_got_for_you)),
							deliveryBuilder.offeredProductsItem(
								offeredProducts,
								priceBlockFactory,
								{ productId: String -> eventListener(ProductClicked(productId, true)) },
								{ product: Product -> eventListener(AddToCartClicked(product)) },
								{ price: ProductPrice -> eventListener(ProductClicked(price.productId, true)) }
							)
						)
						deliveryBuilder.applyMargins(offeredItems)
						list.addAll(offeredItems)
					}

					val lastItem = list.last()
					lastItem.background = if (lastItem.background == PickupCartBuilder.topBackground) {
						PickupCartBuilder.singleBackground
					} else {
						PickupCartBuilder.bottomBackground
					}
					if (stage != CheckoutStage.NeedProducts) {
						list.add(summaryItem(TotalsBlock(summary, true, false, true) { eventListener(UserAgreementClicked) }))
					}

					val buttonRes = when (deliveryBuilder.stage) {
						CheckoutStage.Ready -> R.string.pay
						CheckoutStage.NeedAuth -> R.string.cart_enter_and_make_order
						CheckoutStage.NeedAddress -> R.string.cart_delivery_set_address
						CheckoutStage.NeedProducts -> R.string.go_to_catalog
						CheckoutStage.TimeSlotsException -> R.string.cart_delivery_unavailable
					}
					list.add(
						PickupCartBuilder.buttonItem(ResText(buttonRes), stage != CheckoutStage.TimeSlotsException) {
							when (deliveryBuilder.stage) {
								CheckoutStage.Ready -> eventListener(ConfirmOrderClicked)
								CheckoutStage.NeedAuth -> eventListener(AuthorizeClicked)
								CheckoutStage.NeedAddress -> eventListener(DeliveryAddressClicked)
								CheckoutStage.NeedProducts -> eventListener(CatalogClicked)
								CheckoutStage.TimeSlotsException -> Unit
							}
						}
					)
					if (stage == CheckoutStage.NeedAuth) {
						val authItem: CartListItem = AuthHintItem { eventListener(AuthorizeClicked) }
						authItem.marginTop = dp(20)
						list.add(authItem)
					}
					// The last item's bottom margin stands in CartViewModel2.kt.
					list
				}
			}

			newState.isLoading = false
		} else {
			newState = null
		}
		// Setting the items, posting the state and clearing refreshJob stand in CartViewModel2.kt.
	}

	/**
	 * A pending order is paid again through refresh, which is skipped while a load is running.
	 * Otherwise payment opens with the method of the current delivery type.
	 */
	fun submitOrder() {
		val current = cart
		if (current != null) {
			val orderId = current.pendingOrderId
			if (orderId != null) {
				refresh { cartUseCase.payOrder(orderId) }
				return
			}
		}

		if (current != null) {
			val state = viewState
			if (state != null) {
				val paymentMethods = current.paymentMethods
				val paymentMethod =
					if (state.deliveryType == DeliveryType.Pickup) paymentMethods.pickup
					else paymentMethods.delivery

				postEffect(OpenPayment(current.id, paymentMethod))
			}
		}
	}

	fun process(event: CartEvent) {
		super.onAction(event)

		when (event) {
			is PaymentMethodsClicked -> {
				postEffect(OpenPaymentMethods)
			}

			is StoreSelected -> {
				viewModelScope.launch { cartUseCase.selectStore(event) }
			}

			is ProductClicked -> {
				postEffect(OpenProduct(event.productId, event.fromOffers))
			}

			is DeliveryTabSelected -> {
				val selectedDeliveryType = viewState?.deliveryType
				if (selectedDeliveryType != DeliveryType.Delivery) {
					// Switching and reposting the rendered type stand in CartViewModel2.kt (ScheduleOptionItem).
					viewModelScope.launch { cartUseCase.selectDelivery() }
				}
			}

			is PickupTabSelected -> {
				if (viewState?.deliveryType != DeliveryType.Pickup) {
					switchToPickup(null)
				}
			}

			is CommentClicked -> {
				val comment = cart?.comment.orEmpty()
				postEffect(OpenComment(comment))
			}

			is ScreenShown -> {
				viewModelScope.launch { cartUseCase.syncCart() }
				// The reload through refresh stands in CartViewModel2.kt (ReloadRequest).
				viewModelScope.launch { cartUseCase.loadOffers() }
			}

			is PharmacyClicked -> {
				val storeAddress = cartHolder.repository.cartState.value?.pickupStore?.address
				trackEvent(if (!storeAddress.isNullOrBlank()) ChangePharmacyEvent else ChoosePharmacyEvent)

				// Store selection needs an offer for every product
				if (cartHolder.products().any { it.offer == null }) return

				val products = cartHolder.products().map { product ->
					val offer = product.offer!!
					StoreSelectionProduct(product.id, offer.price, offer.offerId, product.quantity ?: 0, product.isMarked)
				}

				val storeId = cart?.pickupStore?.id

				val params = StoreSelectionParams(
					Screen.Cart,
					products,
					StoreSelectionMeta(StoreSelectionType.StoreWithItems),
					storeId
				)

				postEffect(OpenStoreSelection(params))
			}

			is UserAgreementClicked -> {
				MainActivity.current.showCartUserAgreement()
				val params = WebViewParams(
					"https://pharmacy.example/medias/user_gremment_android.html",
					R.string.user_agreement
				)

				postEffect(OpenWebView(params))
			}

			is AddressSelected -> {
				viewState?.isLoading = true
				postViewState(viewState)

				viewModelScope.launch { cartUseCase.selectAddress(event) }
			}

			is PaymentMethodSelected -> {
				val paymentItem = event.paymentItem
				viewState?.isLoading = true
				postViewState(viewState)

				viewModelScope.launch { cartUseCase.selectPaymentMethod(paymentItem) }
			}

			is ConfirmOrderClicked -> {
				val current = cart
				// Ordering needs a selected date that contains a selected time slot. Otherwise the
				// mismatch is logged and nothing is sent.
				if (current != null && current.hasSelectedSlot) {
					val selectedDate = current.dateSlots.firstOrNull { it.isSelected }
					var selectedTimeSlot: TimeSlot? = null
					if (selectedDate != null) {
						selectedTimeSlot = selectedDate.timeSlots.firstOrNull { it.isSelected }
					}

					if (selectedTimeSlot != null) {
						viewModelScope.launch {
							cartUseCase.createOrder(selectedTimeSlot, current, event)
						}
						return
					}
					AppLog.instance.logMessage("hasSelectedSlot is true, but selectedTimeSlot is null for cart with id=${current.id}")
				}
			}

			is NewAddressClicked -> {
				val params = AddressSearchParams("", null)
				postEffect(OpenAddressSearch(params))
			}

			is CatalogClicked -> {
				postEffect(OpenCatalog)
			}

			is AuthorizeClicked -> {
				// The flag is set before authorization opens, so it is already set when the screen
				// returns.
				needsRefresh = true
				postEffect(OpenAuthorization)
			}

			is DeliveryAddressClicked -> {
				val address = cartHolder.repository.cartState.value?.deliveryAddress?.address
				trackEvent(if (!address.isNullOrBlank()) ChangeAddressEvent else SetAddressEvent)

				postEffect(OpenDeliveryAddress)
			}

			is PayClicked -> {
				submitOrder()
			}

			is AddToCartClicked -> {
				viewModelScope.launch { cartUseCase.addToCart(event) }
			}

			is RemoveUnavailableClicked -> {
				viewState?.isLoading = true
				postViewState(viewState)

				viewModelScope.launch { cartUseCase.removeUnavailable() }
			}

			is DateSlotSelected -> {
				viewState?.isLoading = true
				postViewState(viewState)

				// Requires a loaded cart, a slot with the clicked date and at least one time slot
				// in it, or this throws. The first time slot of the date is selected.
				val current = this.cart!!
				val dateSlot = current.dateSlots.firstOrNull { it.date == event.date }!!
				val timeSlot = dateSlot.timeSlots.first()

				viewModelScope.launch { cartUseCase.selectTimeSlot(timeSlot) }
			}

			is TimeSlotSelected -> {
				viewState?.isLoading = true
				postViewState(viewState)

				viewModelScope.launch { cartUseCase.selectTimeSlot(event.timeSlot) }
			}

			is SwitchToPickupRequested -> {
				switchToPickup(event.phone)
			}

			is PersonalDataClicked -> {
				val current = cart
				if (current != null && current.isPersonalDataMissing) {
					trackEvent(ScreenEvent(6))
				}
			}

			is PromoCodeEntered -> {
				viewModelScope.launch { cartUseCase.applyPromoCode(event) }
			}

			is WhyDividedClicked -> {
				postEffect(ShowDividedOrderInfo)
			}

			is LinkClicked -> {
				postEffect(OpenLink(event.dataItem))
			}

			is ErrorsDismissed -> {
				// Drops cached states that ended with an error
				val flows = StateCache.shared.flows
				// filter builds a separate map, so removing keys from flows does not change the
				// map being iterated.
				val failed = flows.filter { it.value.value is FailedResult }
				for (key in failed.keys) {
					flows.remove(key)
				}
			}

			is BackClicked -> {
				postEffect(CloseScreen)
			}

			// BonusesToggled (the bonuses switch) stands in CartViewModel2.kt as OnSwitchBonuses.
		}
	}

	fun switchToPickup(phone: String?) {
		viewState?.deliveryType = DeliveryType.Pickup
		postViewState(viewState)
		viewModelScope.launch { cartUseCase.selectPickup(phone) }
	}
}
