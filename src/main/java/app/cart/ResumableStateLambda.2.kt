package app.cart

import analytics.CouponAnalytics
import android.util.Log
import androidx.lifecycle.viewModelScope
import animation.AnimatedFloat
import animation.MotionSpec
import badges.DiscountBadge
import barcode.BarcodeScannerState
import barcode.BarcodeScannerViewModel
import bonus.BonusRepository
import cartdata.AddToCartAction
import cartdata.CartItemMerger
import checkout.CartItem
import checkout.CartProduct
import checkout.DeliveryMethod
import collectors.CouponEventCollector
import common.CallbackLambda
import common.ForwardingCollector
import common.PagedItems
import common.TransformBlock
import congratulations.CongratulationsClosed
import congratulations.CongratulationsData
import congratulations.CongratulationsState
import congratulations.CongratulationsViewModel
import dosage.DosageFrequency
import formatting.DecimalFormats
import handlers.StoreHandler
import history.PurchaseHistoryAdapter
import history.PurchaseHistoryLoadFailed
import history.PurchaseHistoryState
import history.PurchaseHistoryViewModel
import historycards.HistoryCardState
import historyui.HistoryProductItem
import indicators.ScrollIndicator
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import logging.Logger
import lookups.ProductLookupTask
import navigation.NavigationTask
import navigation.StartNavigator
import org.json.JSONException
import org.json.JSONObject
import prefedit.EditBlock
import productactions.ProductActionHandler
import productclicks.ProductClickHandler
import productresponse.ProductsResponse
import promo.PromoSource
import promotions.PromotionsCollector
import promotions.PromotionsCombiner
import promotions.PromotionsViewModel
import regionlist.RegionListController
import regionpicker.RegionsInteractor
import regions.RegionLoadTask
import reminders.DosageOption
import reminders.DosageViewModel
import reminders.MedicalReminderViewModel
import reminders.MedicineLookupTask
import reminders.ReminderMedicine
import reminders.SaveScheduleTask
import app.selnerex.ScheduleViewModel
import reminderstate.DeleteReminder
import app.calendar.state.DosageState
import reminderstate.ScheduleSaved
import reminderstate.ScheduleState
import reminderstorage.DeleteReminderTask
import reminderstorage.SelneRexLocalSource
import results.ApiResult
import results.Failure
import results.Success
import ru.zenvenix.R
import ru.zenvenix.feature.promotions.data.CouponDataStoreModel
import ru.zenvenix.ui.main.catalog.catalog.CatalogFragment
import ru.zenvenix.ui.main.medical_reminder.SelneRexSearchBottomSheet
import ru.zenvenix.ui.main.medical_reminder.database.MedicineReminderMedicineEntity
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType
import ru.zenvenix.utils.location.LatLong
import runner.TaskRunner
import scopes.TaskScope
import sessions.SessionConfigSnapshot
import sessions.SessionSettingsFetcher
import status.LoadStatus
import storage.JavaDataStorage
import storemap.StoreMapViewModel
import texts.ColorValue
import app.state4.HexColor
import texts.RawText
import texts.ResourceColor
import texts.ScopedAction
import texts.StringResourceText

/**
 * The rest of [ResumableStateLambda.invoke]: the kinds whose bodies need classes that are still out of the build
 * (this file is on out-of-build.txt). Each kind goes back into ResumableStateLambda when its classes come in.
 */

/** owner is the view model and value is null; kind 3 collects cart events. */
internal fun ResumableStateLambda(viewModel: CartViewModel) = ResumableStateLambda(viewModel, null, 3)

internal suspend fun ResumableStateLambda.invokeRest(input: Any?): Any? {
    return when (kind) {
        0 -> applyCoupon()
        1 -> updateCartItem()
        2 -> selectDeliveryMethod()
        3 -> observeCartEvents()
        4 -> updateFlag()
        5 -> applyDeliveryMethod()
        6 -> runTask()
        7 -> collectPromotions()
        8 -> checkPromo()
        9 -> moveToStore()
        13 -> loadBonusCongratulation()
        14 -> loadRemoteConfig(input)
        15 -> collectRegions()
        16 -> submitHistoryPage()
        17 -> loadHistory()
        18 -> loadDosages()
        19 -> submitReminderPage()
        20 -> saveSchedule()
        21 -> deleteReminder()
        23 -> submitCatalogPage()
        24 -> insertMedicine()
        25 -> openNavigation()
        26 -> resetIndicator()
        27 -> fetchBarcodeProduct()
        28 -> refreshCartItem()
        else -> guardedEdit()
    }
}

private suspend fun ResumableStateLambda.applyCoupon(): Any? {
    val action = value as CouponAction
    val viewModel = owner as CartViewModel
    // Analytics fire only when the repository reports the change went through; isApply picks
    // applied or cancelled.
    if (viewModel.couponRepository.changeCoupon(action.code, action.fromList, action.isApply)) {
        val isApply = action.isApply
        val amount = action.amount
        val code = action.code
        val analytics: CouponAnalytics = viewModel.couponAnalytics
        if (isApply) {
            analytics.trackApplied(code, amount)
        } else {
            analytics.trackCancelled(code, amount)
        }
    }
    return Unit
}

private suspend fun ResumableStateLambda.updateCartItem(): Any? {
    val viewModel = owner as CartViewModel
    val state = viewModel.currentState as CartState?
    state?.isLoading = true
    viewModel.setState(state)
    viewModel.cartRepository.update((value as CartItemChanged).item)
    CartViewModel.launchTask(viewModel, CartTask(viewModel, 4), 1)
    return Unit
}

private suspend fun ResumableStateLambda.selectDeliveryMethod(): Any? {
    val viewModel = owner as CartViewModel
    val repository = viewModel.deliveryRepository
    val method = (value as DeliveryMethodSelected).method
    val info = viewModel.deliveryInfo
    // Without delivery info, both the address id and the body are sent as null.
    val body = info?.deliveryPoint?.toBody()
    val addressId = viewModel.deliveryInfo?.addressId
    repository.selectDeliveryMethod(method, addressId, body)
    CartViewModel.launchTask(viewModel, CartTask(viewModel, 8), 1)
    return Unit
}

private suspend fun ResumableStateLambda.observeCartEvents(): Any? {
    val viewModel = owner as CartViewModel
    val coupon = viewModel.deliveryRepository.couponStore.read()
    viewModel.cartRepository.events.collect(CouponEventCollector(10, viewModel, coupon))
}

private suspend fun ResumableStateLambda.updateFlag(): Any? {
    val viewModel = owner as CartViewModel
    viewModel.deliveryRepository.options.setEnabled((value as OptionToggled).enabled)
    CartViewModel.launchTask(viewModel, CartTask(viewModel, 11), 1)
    return Unit
}

private suspend fun ResumableStateLambda.applyDeliveryMethod(): Any? {
    val viewModel = owner as CartViewModel
    val repository = viewModel.deliveryRepository
    val info = viewModel.deliveryInfo
    val addressId = info?.addressId
    val body = info?.deliveryPoint?.toBody()
    repository.selectDeliveryMethod(value as DeliveryMethod, addressId, body)
    CartViewModel.launchTask(viewModel, CartTask(viewModel, 13), 1)
    return Unit
}

private suspend fun ResumableStateLambda.runTask(): Any? {
    TaskRunner.run(owner as TaskScope, value as StoreHandler)
    return Unit
}

private suspend fun ResumableStateLambda.collectPromotions(): Any? {
    val viewModel = value as PromotionsViewModel
    val flow = combine(
        (owner as PromoSource).promotions,
        viewModel.userStore.user,
        viewModel.cartStore.cart,
        viewModel.settings,
        viewModel.couponStore.dao.observe().distinctUntilChanged(),
        PromotionsCombiner(),
    )
    // combine emits only after every source has emitted at least once. The coupon source uses
    // distinctUntilChanged, so repeated equal values from the dao do not re-emit.
    flow.collect(PromotionsCollector(viewModel, 0))
    return Unit
}

private suspend fun ResumableStateLambda.checkPromo(): Any? {
    val interactor = (owner as PromotionsViewModel).couponInteractor
    val coupon = value as CouponDataStoreModel?
    return if (coupon != null) {
        // The service is told true only for a coupon never shown before, meaning shownCount is
        // 0; a null coupon returns null without calling it.
        interactor.couponService.showCoupon(coupon.shownCount == 0)
    } else {
        null
    }
}

private suspend fun ResumableStateLambda.moveToStore(): Any? {
    val viewModel = owner as StoreMapViewModel
    // There is a fixed half-second pause before the region and store id are read; if the scope
    // is cancelled during the pause, nothing is loaded.
    delay(500L)
    val region = viewModel.regionRepository.getCurrentRegion()
    val storeId = viewModel.preferences.storeId
    val location = value as LatLong
    viewModel.loadStore(storeId, StoreHandler(viewModel, location, region, 5))
    return Unit
}

private suspend fun ResumableStateLambda.loadBonusCongratulation(): Any? {
    val viewModel = value as CongratulationsViewModel
    when (val result = (owner as BonusRepository).getCongratulations()) {
        is Success -> {
            val data = result.data
            // A Success carrying null data is handled like a failure: the error is logged and
            // the screen is closed.
            if (data == null) {
                Logger.error("Congratulations data is null")
                viewModel.sendEvent(CongratulationsClosed)
            } else {
                val congratulations = data as CongratulationsData
                viewModel.setState(
                    CongratulationsState(
                        congratulations.title,
                        congratulations.text,
                        congratulations.image,
                    )
                )
            }
        }

        is Failure -> {
            Logger.error(result.message)
            viewModel.sendEvent(CongratulationsClosed)
        }
    }
    return Unit
}

private suspend fun ResumableStateLambda.loadRemoteConfig(input: Any?): Any? {
    val fetcher = value as SessionSettingsFetcher
    val json = input as JSONObject
    var sessionsEnabled: Boolean? = null
    var samplingRate: Double? = null
    var sessionTimeoutSeconds: Int? = null
    var cacheDuration: Int? = null

    // Without "app_quality", every field stays null and only the cache duration gets its
    // default.
    if (json.has("app_quality")) {
        val appQuality = json.get("app_quality") as JSONObject
        // Keys are read in a fixed order; if a JSONException interrupts, fields read earlier
        // keep their values and later ones stay null.
        try {
            sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                appQuality.get("sessions_enabled") as Boolean?
            } else {
                null
            }
            samplingRate = if (appQuality.has("sampling_rate")) {
                appQuality.get("sampling_rate") as Double?
            } else {
                null
            }
            sessionTimeoutSeconds = if (appQuality.has("session_timeout_seconds")) {
                appQuality.get("session_timeout_seconds") as Int?
            } else {
                null
            }
            // Unlike the fields above, there is no else branch: cacheDuration simply stays
            // null, and the default is chosen below.
            if (appQuality.has("cache_duration")) {
                cacheDuration = appQuality.get("cache_duration") as Int?
            }
        } catch (e: JSONException) {
            Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
        }
    }
    val cache = fetcher.cache
    // The default applies when "app_quality" is absent, when "cache_duration" is absent, or
    // when parsing stopped before reaching it.
    val cacheSeconds = cacheDuration ?: SessionSettingsFetcher.DEFAULT_CACHE_DURATION
    // Units differ: cacheSeconds is in seconds, while fetchedAt is in milliseconds from the
    // fetcher's time provider.
    val fetchedAt = fetcher.timeProvider.currentTime().millis
    cache.updateConfigs(
        SessionConfigSnapshot(
            sessionsEnabled,
            samplingRate,
            sessionTimeoutSeconds,
            cacheSeconds,
            fetchedAt,
        )
    )
    return Unit
}

private suspend fun ResumableStateLambda.collectRegions(): Any? {
    val regions = (owner as RegionsInteractor).repository.observeRegions()
    regions.collect(ForwardingCollector(value as RegionListController, 11))
    return Unit
}

private suspend fun ResumableStateLambda.submitHistoryPage(): Any? {
    (owner as PurchaseHistoryAdapter).submit(value as PagedItems)
    return Unit
}

private suspend fun ResumableStateLambda.loadHistory(): Any? {
    val viewModel = value as PurchaseHistoryViewModel
    val history = viewModel.repository.load()
    if (history != null) {
        val product = history.product
        val priceInfo = product.priceInfo
        // Prices are grouped with spaces and a whole amount loses its ".00".
        val oldPriceText = if (priceInfo != null) {
            val symbols = DecimalFormatSymbols(Locale.US)
            StringResourceText(
                R.string.price_rub,
                DecimalFormats.formatGrouped(symbols, ' ', "###,###,##0.00", symbols, BigDecimal(priceInfo.oldPrice))
                    .replace(".00", ""),
            )
        } else {
            null
        }
        val priceText = if (priceInfo != null) {
            val symbols = DecimalFormatSymbols(Locale.US)
            StringResourceText(
                R.string.price_rub,
                DecimalFormats.formatGrouped(symbols, ' ', "###,###,##0.00", symbols, BigDecimal(priceInfo.price))
                    .replace(".00", ""),
            )
        } else {
            null
        }
        val badge = if (priceInfo != null) {
            val endColor = priceInfo.endColor
            val startColor = priceInfo.startColor
            val progress = priceInfo.progress
            // The badge needs both colours; progress alone does not produce one.
            if (startColor == null || endColor == null) {
                null
            } else {
                DiscountBadge(progress, HexColor(startColor), HexColor(endColor))
            }
        } else {
            null
        }
        val name = product.name
        val subtitle = product.subtitle
        val subtitleText = if (subtitle != null) RawText(subtitle) else null
        val description = product.description
        val backgroundHex = priceInfo?.backgroundColor
        // The grey resource is used when priceInfo is null or has no background colour.
        val background: ColorValue = if (backgroundHex != null) {
            HexColor(backgroundHex)
        } else {
            ResourceColor(R.color.grey_1200)
        }
        val highlighted = if (priceInfo != null) priceInfo.highlighted else false
        val item = HistoryProductItem(
            name,
            priceText,
            oldPriceText,
            subtitleText,
            badge,
            description,
            background,
            highlighted,
        )
        val total = history.total
        var totalText: StringResourceText? = null
        if (total != null) {
            val symbols = DecimalFormatSymbols(Locale.US)
            totalText = StringResourceText(
                R.string.price_rub,
                DecimalFormats.formatGrouped(symbols, ' ', "###,###,##0.00", symbols, BigDecimal(total))
                    .replace(".00", ""),
            )
        }
        val card = HistoryCardState(item, totalText, emptyList())
        // The second argument is true when the history has no items.
        viewModel.setState(PurchaseHistoryState(card, history.items.isEmpty()))
    } else {
        // With no history, no state is set; only the failure event goes out.
        Logger.error("Data is null")
        viewModel.sendEvent(PurchaseHistoryLoadFailed)
    }
    return Unit
}

private suspend fun ResumableStateLambda.loadDosages(): Any? {
    val viewModel = value as DosageViewModel
    val defaults = DosageFrequency.entries.toList().map { DosageOption(it, false) }
    val medicineId = viewModel.medicineId
    // An id of -1 means no stored medicine, so no option is selected and no title is loaded.
    val selection: Pair<List<DosageOption>, String?> = if (medicineId == -1L) {
        Pair(defaults, null)
    } else {
        val repository = viewModel.repository
        val medicine = withContext(
            repository.ioDispatcher,
            MedicineLookupTask(repository, medicineId, 0),
        ) as ReminderMedicine
        // At most one option is selected: the one whose frequency matches the medicine.
        Pair(
            defaults.map { it.copy(selected = it.frequency == medicine.frequency) },
            medicine.dosageText,
        )
    }
    val options = selection.first
    val title = selection.second
    // The existing state object is changed in place; if there is none, setState receives null.
    val state = viewModel.stateData.value as DosageState?
    var updated: DosageState? = null
    if (state != null) {
        state.options = options
        // A missing dosage text becomes an empty title.
        state.frequencyTitle = title ?: ""
        state.isLoading = false
        updated = state
    }
    viewModel.setState(updated)
    return Unit
}

private suspend fun ResumableStateLambda.submitReminderPage(): Any? {
    val adapter = (owner as SelneRexSearchBottomSheet).selneRexAdapter
    adapter.submit(value as PagedItems)
    return Unit
}

private suspend fun ResumableStateLambda.saveSchedule(): Any? {
    val viewModel = value as ScheduleViewModel
    val state = viewModel.stateData.value as ScheduleState?
    val current = if (state != null) state.times else null
    // With no state, an empty list of times is saved.
    val times = current ?: emptyList()
    val repository = viewModel.repository
    val reminderId = viewModel.reminderId
    withContext(repository.ioDispatcher, SaveScheduleTask(times, repository, reminderId))
    // The saved event is sent only after the write on the IO dispatcher returns; if it throws,
    // no event is sent.
    viewModel.sendEvent(ScheduleSaved)
    return Unit
}

private suspend fun ResumableStateLambda.deleteReminder(): Any? {
    val source = (owner as MedicalReminderViewModel).localSource
    val reminderId = (value as DeleteReminder).reminderId
    withContext(source.ioDispatcher, DeleteReminderTask(source, reminderId, 0))
    return Unit
}

private suspend fun ResumableStateLambda.submitCatalogPage(): Any? {
    val adapter = (owner as CatalogFragment).catalogPagingAdapter
    adapter.submit(value as PagedItems)
    return Unit
}

private suspend fun ResumableStateLambda.insertMedicine(): Any? {
    val dao = (owner as SelneRexLocalSource).dao
    return dao.insertMedicine(value as MedicineReminderMedicineEntity)
}

private suspend fun ResumableStateLambda.openNavigation(): Any? {
    val navigator = value as StartNavigator
    val storeRepository = navigator.storeRepository
    // Only the first emission is taken; a null response or an empty store list goes straight
    // to NavigationTask kind 1.
    val response = storeRepository.observeStores(false, true).firstOrNull()
    val stores = response?.stores
    if (!stores.isNullOrEmpty()) {
        val regionRepository = storeRepository.regionRepository
        // The region is loaded on IO and navigation runs on Main; a null region also falls
        // back to kind 1.
        val region = withContext(Dispatchers.IO, RegionLoadTask(regionRepository, 3))
        if (region != null) {
            // Returning here keeps the fallback navigation below from running as well.
            withContext(Dispatchers.Main, NavigationTask(navigator, 0))
            return Unit
        }
    }
    withContext(Dispatchers.Main, NavigationTask(navigator, 1))
    return Unit
}

private suspend fun ResumableStateLambda.resetIndicator(): Any? {
    val animated = (owner as ScrollIndicator).animatable as AnimatedFloat
    AnimatedFloat.animateTo(animated, 0f, value as MotionSpec)
    return Unit
}

private suspend fun ResumableStateLambda.fetchBarcodeProduct(): Any? {
    val barcode = owner as String
    val viewModel = value as BarcodeScannerViewModel
    var addAction: ScopedAction? = null
    Logger.debug("Fetching product for barcode: $barcode")
    val repository = viewModel.productRepository
    val result = withContext(Dispatchers.IO, ProductLookupTask(barcode, repository, 10)) as ApiResult<*>
    val errorStatus = LoadStatus.ERROR
    when (result) {
        is Success -> {
            val response = result.data as ProductsResponse?
            val product = if (response != null) response.products.firstOrNull() else null
            if (product == null) {
                Logger.debug("Product fetch error: Product is null")
                viewModel.updateProduct(null, errorStatus)
            } else {
                val mapper = viewModel.itemMapper
                val type = ItemViewType.SMALL
                val price = product.price
                // Without a price there is no add-to-cart action, yet the product is still
                // shown with SUCCESS.
                val cartProduct = if (price == null) {
                    null
                } else {
                    CartProduct(
                        product.id,
                        price.offerId,
                        price.value,
                        product.isAvailable,
                        product.imageUrl,
                        product.name,
                        price.oldValue,
                    )
                }
                if (cartProduct != null) {
                    val handler = ProductActionHandler(viewModel, 15)
                    val scope = viewModel.viewModelScope
                    addAction = ScopedAction(scope, AddToCartAction(handler, cartProduct, 0))
                }
                viewModel.updateProduct(
                    mapper.map(
                        product,
                        true,
                        type,
                        CallbackLambda(25),
                        ProductClickHandler(2, viewModel, product),
                        null,
                        addAction,
                        null,
                        false,
                        false,
                        null,
                        false,
                        129796,
                    ),
                    LoadStatus.SUCCESS,
                )
            }
        }

        is Failure -> {
            Logger.debug("Product fetch error: ${result.message}")
            viewModel.updateProduct(null, errorStatus)
        }
    }
    return Unit
}

private suspend fun ResumableStateLambda.refreshCartItem(): Any? {
    val cartItem = value as CartItem
    val viewModel = owner as BarcodeScannerViewModel
    // The shown product is merged only when update returns false.
    if (!viewModel.cartRepository.update(cartItem)) {
        val state = viewModel.currentState as BarcodeScannerState?
        if (state != null) {
            val item = state.product
            // The id check keeps a cart change for a different product from overwriting the
            // shown item.
            if (item != null && item.id == cartItem.product.id) {
                viewModel.updateProduct(CartItemMerger.merge(item, cartItem, false), LoadStatus.SUCCESS)
            }
        }
    }
    return Unit
}

@Suppress("UNCHECKED_CAST")
private suspend fun ResumableStateLambda.guardedEdit(): Any? {
    val storage = owner as JavaDataStorage
    val isEditing = storage.isEditing
    // Nested edits on the same thread would deadlock the store.
    if (isEditing.get() == true) {
        // The check only reads the flag, so it sees an edit already in progress wherever that
        // flag is visible, and it throws before anything is written.
        error(
            "Don't call JavaDataStorage.edit() from within an existing edit() callback.\n" +
                "This causes deadlocks, and is generally indicative of a code smell.\n" +
                "Instead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. "
        )
    }
    // The flag is raised before the update and cleared in the finally block, so an action that
    // throws still leaves the store editable for the next call.
    isEditing.set(true)
    try {
        val action = value as (Any?) -> Unit
        // The cast is unchecked, so a value of another function type fails only when the
        // action is run inside the update.
        return storage.dataStore.update(TransformBlock(EditBlock(action), 2))
    } finally {
        isEditing.set(false)
    }
}
