package app.addresses.selection

import addressselection.AddressSelectionAction
import addressselection.CloseScreen
import addressselection.OpenRegionSelection
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.checkout3.OrdersRepository
import app.network2.SuccessResult
import app.popup.menu.PopupMenuItem
import app.ui.models.CardModel
import app.session.UserSessionRepository
import app.sheet.BaseViewModel
import app.shipping.ShippingMethodDomainModel
import app.shipping.ShippingMethodViewModel
import app.sheet.ViewEffect
import app.state4.ResourceText
import app.state4.TextValue2
import app.store.StoreShortDomainModel
import app.store.models.ShopType
import deliveryaddress.DeliveryAddressBackAction
import deliveryaddress.EditAddressAction
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import region.selection.RegionRepository
import ru.zenvenix.R
import app.shipping.DeliveryPointDomainModel
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionMeta
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionParams
import ru.zenvenix.ui.utils.Screen

/**
 * The address selection screen (MainAddressSelectionFragment): the user's delivery points and the
 * region's pickup stores, mapped by StepsMappingLambda; a chosen point or store is saved as the
 * shipping method and the screen closes.
 */
class AddressSelectionViewModel(
    app: Application,
    private val args: MainAddressSelectionArgs,
    private val shippingMethod: ShippingMethodViewModel,
    private val stores: OrdersRepository,
    private val session: UserSessionRepository,
) : BaseViewModel<AddressSelectionState2, ViewEvent, ViewEffect>(app) {

    init {
        setViewState(AddressSelectionState2().apply {
            deliveryAddresses = emptyList<Any>()
            pickupAddresses = emptyList<Any>()
            isPickupEnabled = args.isPickup
            isDeliveryEnabled = true
            selectedRegion = TextValue2.EMPTY
        })
        // The list follows the shared shipping method (ShippingMethodViewModel.state): a point the delivery map
        // adds or edits, or one removed here, shows as soon as it is saved.
        viewModelScope.launch { shippingMethod.state.collect { load(refresh = false) } }
    }

    private fun load(refresh: Boolean) = viewModelScope.launch {
        val method: ShippingMethodDomainModel? =
            if (refresh) shippingMethod.loadShippingMethod() else shippingMethod.getCurrent()
        val pickup = stores.loadOrders()
        @Suppress("UNCHECKED_CAST")
        val pickupStores = (pickup as? SuccessResult<*>)?.data as? List<StoreShortDomainModel> ?: emptyList()
        val region = session.currentRegion.firstOrNull() ?: RegionRepository.defaultRegion
        val model = StepsMappingLambda(this@AddressSelectionViewModel)(method, pickupStores, region)
        setViewState(copyState {
            selectedRegion = model.regionName
            deliveryAddresses = model.deliveryAddresses as List<*>
            pickupAddresses = model.pickupAddresses
        })
    }

    private fun copyState(change: AddressSelectionState2.() -> Unit): AddressSelectionState2 {
        val old = viewState
        return AddressSelectionState2().apply {
            deliveryAddresses = old.deliveryAddresses
            pickupAddresses = old.pickupAddresses
            isPickupEnabled = old.isPickupEnabled
            isDeliveryEnabled = old.isDeliveryEnabled
            selectedRegion = old.selectedRegion
            change()
        }
    }

    override fun onAction(viewEvent: ViewEvent) {
        super.onAction(viewEvent)
        when (viewEvent) {
            AddressSelectionAction.RegionClick -> postEffect(OpenRegionSelection)
            AddressSelectionAction.PickupClick -> setViewState(copyState { isPickupEnabled = true })
            AddressSelectionAction.DeliveryClick -> setViewState(copyState { isPickupEnabled = false })
            // The empty state's button: pickup chooses a store as the cart's pickup does (store selection confirms a
            // ShopType.Store store as the pickup point and goes back here; StoreAddress only browses stores), delivery
            // adds an address.
            AddressSelectionAction.EmptyStateClick ->
                if (viewState.isPickupEnabled) {
                    postEffect(StoreSelection(StoreSelectionParams(Screen.MainAddressSelection, emptyList(), StoreSelectionMeta(ShopType.Store), null)))
                } else {
                    postEffect(DeliveryAddressSelection(DeliveryAddressBackAction))
                }
            AddressSelectionAction.AddAddressClick -> postEffect(DeliveryAddressSelection(DeliveryAddressBackAction))
            is ItemClick -> confirmDeliveryPoint(viewEvent.item)
            is OnboardingItemClick -> onStoreClick(viewEvent.item)
            else -> Unit
        }
    }

    /** A delivery card's tap: the point becomes the active delivery point. */
    fun confirmDeliveryPoint(point: DeliveryPointDomainModel) {
        viewModelScope.launch {
            shippingMethod.selectDeliveryPoint(point)
            postEffect(CloseScreen)
        }
    }

    /** A delivery card's menu icon: edit or delete the point, the menu anchored at the card. */
    fun selectDeliveryPoint(index: Int, point: DeliveryPointDomainModel) {
        postEffect(OpenPopupMenu(
            // The card's own view (StepsMappingLambda gives each card its view id).
            (viewState.deliveryAddresses.getOrNull(index) as? CardModel)?.viewId,
            listOf(
                PopupMenuItem(ResourceText(R.string.main_address_edit), EditItem(index), R.drawable.ic_menu),
                PopupMenuItem(ResourceText(R.string.main_address_delete), DeleteItem(point), R.drawable.ic_marker),
            )
        ))
    }

    /** A pickup card's tap: the store becomes the pickup point. */
    fun onStoreClick(store: StoreShortDomainModel) {
        viewModelScope.launch {
            shippingMethod.selectPickupPoint(store.id)
            postEffect(CloseScreen)
        }
    }

    /** A popup menu item of a delivery card. */
    fun onMenuAction(action: AddressEvent) {
        when (action) {
            is EditItem -> postEffect(DeliveryAddressSelection(EditAddressAction(action.position)))
            is DeleteItem -> viewModelScope.launch {
                shippingMethod.selectShippingMethod(action.item)
                load(refresh = true)
            }
            is ItemClick -> confirmDeliveryPoint(action.item)
        }
    }
}
