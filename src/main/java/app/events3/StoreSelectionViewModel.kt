/*
 * Drives the store-selection screen: the UI sends ScreenEvent objects through onAction, and
 * processIntent dispatches each one by type to update the view state, post an effect or launch a
 * coroutine. The filter list lives in filterState.mutableItems, built once in init from
 * params.meta and then rewritten by the filter events. Filter, address, first-location and map
 * events all end in loadStores with params.storeId, and each call cancels the previous search job.
 * One-shot results can also be emitted through sendEffect into _events, which the screen observes
 * as eventFlow.
 */
package app.events3

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.MultiCaseCoroutineBlock
import app.auth.model.PageRepository
import app.domain.checkout.CheckoutInteractor
import app.filter.Filter
import app.filter.FilterType
import app.filter.findFilter
import app.session.UserSessionRepository
import app.sheet.BaseViewModel
import app.shipping.ShippingMethodViewModel
import app.map.MapStateBase
import app.store.StoresRepository
import app.store.models.RemoteDataSource
import app.store.models.ShopType
import callback.Callback
import callback.EventCallback
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import loading.LoadingCallback
import loading.StoreLoadingLambda
import location.LocationProvider
import location.UserLocationLambda
import observers.ObserverAdapter
import ru.zenvenix.R
import ru.zenvenix.ui.main.addresses.search.model.AddressSearchResult
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionParams
import ru.zenvenix.ui.utils.Screen
import ru.zenvenix.utils.location.LatLong
import stores.StoreLambda

class StoreSelectionViewModel(
    application: Application,
    locationProvider: LocationProvider,
    val pageRepository: PageRepository,
    val params: StoreSelectionParams,
    val addressRepository: StoresRepository,
    val filterState: PeriodViewModel,
    val shippingMethodViewModel: ShippingMethodViewModel,
    val productSource: CheckoutInteractor,
    val stockMapper: RemoteDataSource,
    val analytics: UserSessionRepository,
) : BaseViewModel<State, ScreenEvent, NavigationResult>(application) {

    /**
     * Its two sources are attached in init: the filter items and the repository's stores; the
     * screen reads it through filtersMediatorLiveData.
     */
    val filtersMediator = MediatorLiveData<Any>()

    /**
     * Default MutableSharedFlow has no replay and no buffer, so an effect emitted while nothing
     * collects is lost, and emit suspends until active collectors take it.
     */
    val _events = MutableSharedFlow<NavigationResult>()
    val eventFlow: LiveData<NavigationResult> = _events.asSharedFlow().asLiveData()

    var lastQuery: String? = null
    var isRefreshing = false
    /**
     * Holds the latest loadStores job so the next call can cancel it.
     */
    var searchJob: Job? = null

    /** What the map tab is asked to show: a store (StoreKey) or a camera position (Position). */
    val mapCommand = MutableLiveData<MapStateBase>()

    /**
     * Suspends, so callers must already be inside a coroutine.
     */
    suspend fun sendEffect(effect: NavigationResult) = _events.emit(effect)

    /**
     * Matches on Filter.data rather than the id, returning the first filter for that period or
     * null.
     */
    fun findFilterByType(values: List<Filter>, type: PeriodFilter): Filter? {
        return values.find { it.data == type }
    }

    override fun onAction(
        event: ScreenEvent
        )
    {
        // processIntent calls super.onAction first, so the base handling always runs before the
        // type dispatch.
        processIntent(event)
    }

    init {
        // The location is read once at construction; userLatLong stays null unless both latitude
        // and longitude are present.
        val location = locationProvider.fetchLocation().location
        val latitude = location?.latitude
        val longitude = location?.longitude
        val reusableLocation = if (latitude != null && longitude != null) {
            LatLong(latitude, longitude)
        } else {
            null
        }

        val initialState = State(addressSearchResult = null, userLatLong = reusableLocation, isMapSelected = true)
        initialState.visible = true
        setViewState(initialState)
        viewModelScope.launch(block = MultiCaseCoroutineBlock(14, this, null))

        // Example lists: type Store or StoreAddress gives [all time]; StoreSingleOption without
        // pickup today gives [all time, get today]; any other case gives [all time, all available,
        // get today], with get today preselected when isPickupToday.
        val filter = params.meta
        filterState.mutableItems.value =
            mutableListOf<Filter>().apply {
                add(Filter("4",
                    filterState.context.getString(
                        R.string.filter_all_time
                    ), false, PeriodFilter.ALL_TIME, FilterType.BOOLEAN))
                // Store-only selections offer no availability filters
                if (filter.type == ShopType.Store || filter.type == ShopType.StoreAddress) {
                    // return@apply leaves only the apply block, so the one-item list is still
                    // assigned.
                    return@apply
                }
                // All-available is left out only for StoreSingleOption when pickup today is off.
                if (filter.type != ShopType.StoreSingleOption || filter.isPickupToday) {
                    add(Filter("1",
                        filterState.context.getString(
                            R.string.filter_all_available
                        ), false, PeriodFilter.ALL_AVAILABLE, FilterType.BOOLEAN))
                }
                add(Filter("2",
                    filterState.context.getString(
                        R.string.filter_get_today
                    ), filter.isPickupToday, PeriodFilter.GET_TODAY, FilterType.BOOLEAN))
            }

        filtersMediator.addSource(filterState.items, ObserverAdapter(3, LocationCallback2(this, 0)))

        // MediatorLiveData observes these sources only while it has an active observer itself.
        filtersMediator.addSource(addressRepository.stores.asLiveData(), ObserverAdapter(3, LocationCallback2(this, 1)))

        viewModelScope.launch(block = UserLocationLambda(this, reusableLocation, null, 9))
    }

    /**
     * Re-emits a copy of the current state flagged visible, or null when there is none, before
     * starting the search.
     */
    fun loadStores(link: String?, callback: Callback<Any>) {
        val current = viewState
        val refreshed = if (current != null) {
            current.copy().also { it.visible = true }
        } else {
            null
        }
        setViewState(refreshed)
        // Cancelling first means at most the newest search job started here is still running.
        searchJob?.cancel()
        val job = viewModelScope.launch(block = StoreLoadingLambda(this, link, callback, null, 11))
        // The handler runs on normal completion, failure or cancellation, including when a later
        // loadStores cancels this job.
        job.invokeOnCompletion(LocationCallback2(this, 2)::invoke)
        searchJob = job
    }

    fun moveCamera(point: Point, zoom: Float) {
        viewModelScope.launch(block = MoveCameraLambda(this, point, zoom, null))
    }

    /**
     * StoreCardAction passes no zoom, MapButtonAction passes 17.
     */
    fun showStoreOnMap(storeId: String, zoom: Float?) {
        viewModelScope.launch(block = StoreLambda(this, storeId, zoom, null, 24))
    }

    /**
     * The chain is if/else, so only the first matching branch runs; an unmatched event gets only
     * the base handling.
     */
    fun processIntent(viewAction: ScreenEvent) {
        super.onAction(viewAction)

        if(viewAction is PartnerInformerAction){
            // An unknown store or one without a partner ends the call with no effect.
            val partner = addressRepository.findStoreById(viewAction.storeId)?.partner ?: return
            postEffect(PartnerInfoModal(partner))
        }
        else if(viewAction is StoreCardAction){
            postEffect(StoreInfoModal(viewAction.storeId))
            showStoreOnMap(viewAction.storeId, null)
        }
        else if(viewAction == BackClicked){
            postEffect(BackEvent())
        }
        else if(viewAction == MapButtonClick){
            val current = viewState
            // The map and list toggles change the state in place and re-emit it only when the flag
            // actually changes, so repeated taps do nothing.
            if (current != null && !current.isMapSelected) {
                current.isMapSelected = true
                setViewState(current)
            }
        }
        else if (viewAction == ListButtonClick){
            val current = viewState
            if (current != null && current.isMapSelected) {
                current.isMapSelected = false
                setViewState(current)
            }
        }
        else if (viewAction is FilterAction) {
            val filterId = viewAction.filter.id
            val currentFilters = filterState.items.value
            if (currentFilters != null) {
                val selected = findFilter(filterId, currentFilters as List<*>)
                // Tapping an already selected filter returns early without a reload.
                if (selected != null && selected.isSelected) return
            }
            // A fresh list replaces the old one; other selected filters stay selected, so several
            // can be on at once.
            val mutableSelectedFilters = ArrayList(filterState.items.value!! as List<Filter>)
            val target = findFilter(filterId, mutableSelectedFilters)
            if (target != null) {
                mutableSelectedFilters[mutableSelectedFilters.indexOf(target)] = Filter.copyWithSelection(target, true)
            }
            filterState.mutableItems.value = mutableSelectedFilters
            loadStores(params.storeId, LoadingCallback(25))
        }
        else if (viewAction is FilterCancelAction) {
            // No check of the current state here, so stores reload even when the filter was
            // already unselected.
            val filterId = viewAction.filter.id
            val mutableSelectedFilters = ArrayList(filterState.items.value!! as List<Filter>)
            val target = findFilter(filterId, mutableSelectedFilters)
            if (target != null) {
                mutableSelectedFilters[mutableSelectedFilters.indexOf(target)] = Filter.copyWithSelection(target, false)
            }
            filterState.mutableItems.value = mutableSelectedFilters
            loadStores(params.storeId, LoadingCallback(25))
        } else if (viewAction is StoreConfirmAction) {
            // Branches follow the declaration order of the selection types
            when (this.params.meta.type.ordinal) {
                // Ordinals 0 and 2 select the store directly, 1 goes through the stock check in
                // confirmStore, and 3 does nothing.
                0, 2 -> {
                    viewModelScope.launch(block = StoreLambda(this, viewAction.storeId, null, 25))
                }
                1 -> {
                    confirmStore(viewAction)
                }
                3 -> {}
                else -> throw NoWhenBranchMatchedException()
            }
        }
        else if (viewAction is SelectStoreAction){
            viewModelScope.launch(block = StoreLambda(this, viewAction.storeId, null, 25))
        }
        else if (viewAction is PhoneAction){
            // Nothing is posted when the store is unknown or has no phone.
            addressRepository.findStoreById(viewAction.storeId)?.phone?.let { postEffect(ActionDial(it)) }
        }
        else if(viewAction is AddressSearchEvent){
            // The current user location is passed along and may be null.
            postEffect(AddressSearch(viewAction.value, viewState?.userLatLong))
        }
        else if(viewAction is MapButtonAction){
            // Switches isMapSelected on, then centers the store at zoom 17.
            setViewState(viewState?.copy(isMapSelected = true))
            showStoreOnMap(viewAction.storeId, 17F)
        }
        else if(viewAction is AddressChangedEvent){
            // Re-sending the same address is ignored, which avoids a redundant reload.
            if (viewAction.result == viewState?.addressSearchResult) return

            setViewState(viewState?.copy(addressSearchResult = viewAction.result))
            loadStores(
                params.storeId,
                EventCallback(7, this, viewAction)
            )
        }
        else if(viewAction is SaveUserLocationEvent){
            // isNotNewLocation holds the previous userLatLong; stores load only when there was
            // none, so the first fix triggers a load and later fixes only update the state.
            val isNotNewLocation = viewState?.userLatLong
            setViewState(viewState?.copy(userLatLong = viewAction.latLong))
            if(isNotNewLocation == null){
                loadStores(
                    params.storeId,
                    LoadingCallback(25)
                )
            }
        }
        else if(viewAction is MapEvent){
            // Every map event reloads stores, with no check against the previous state.
            loadStores(
                params.storeId,
                LoadingCallback(25)
            )
        }
        else if(viewAction is ClearEvent){
            // Only a screen opened from MainAddressSelection reacts to ClearEvent; other origins
            // ignore it.
            when(params.from){
                Screen.MainAddressSelection -> {
                    postEffect(ClearSelection)
                }
                else -> {}
            }
        }
    }

    /**
     * Follows store, first product and its stock in turn; a missing link at any step ends the call
     * silently with nothing posted or launched.
     */
    fun confirmStore(eventViewAction: StoreConfirmAction){
        this.addressRepository.findStoreById(eventViewAction.storeId)?.let { store ->
            store.products.firstOrNull()?.let { productDomainModel ->
                productDomainModel.stock?.let { stockResponse ->
                    stockMapper.mapStock(
                        eventViewAction.storeId, stockResponse
                    ).also {
                        // Example: quantity 5, availableCount 3, request.count 4 gives 5 > 3 and 5
                        // <= 7, so with withWarns the split modal shows; quantity 8 exceeds 7 and
                        // goes straight to confirmation.
                        if (it.quantity > it.availableCount
                            && it.quantity <= it.availableCount + it.request.count
                            && eventViewAction.withWarns
                        ) {
                            postEffect(SplitOrderModal(eventViewAction.storeId))
                            // This non-local return leaves confirmStore, so ConfirmStoreLambda is
                            // not launched.
                            return
                        }
                        // Reached when withWarns is false or the quantity is outside the split
                        // range.
                        viewModelScope.launch(block = ConfirmStoreLambda(this, eventViewAction, it, null))
                    }
                }
            }
        }
    }

    // The screen's calls, each the intent that processIntent handles.
    // The mediator only ever holds the filter list (LocationCallback2 kind 0).
    @Suppress("UNCHECKED_CAST")
    val filtersMediatorLiveData: LiveData<List<Filter>> get() = filtersMediator as LiveData<List<Filter>>

    fun changeSelectedFilter(id: String) {
        // An id not found in the current filters sends no event.
        findFilter(id, filterState.items.value as List<*>)?.let { processIntent(FilterAction(it)) }
    }

    fun removeClosedFilter(id: String) {
        findFilter(id, filterState.items.value as List<*>)?.let { processIntent(FilterCancelAction(it)) }
    }

    /**
     * Falls back to an empty query when no address has been chosen yet.
     */
    fun onAddressSearchClick() = processIntent(AddressSearchEvent(viewState?.addressSearchResult?.value ?: ""))

    /** 0 is the map, 1 the list (the switcher's segments). */
    fun switchScreen(index: Int) = processIntent(if (index == 0) MapButtonClick else ListButtonClick)

    fun updateAddressSearchResult(result: AddressSearchResult?) {
        // A null result is dropped, so the state and stores are left unchanged.
        result?.let { processIntent(AddressChangedEvent(it)) }
    }

    override fun onCleared() {
        // The stock cache is cleared before the base class finishes clearing.
        stockMapper.cache.clear()
        super.onCleared()
    }
}
