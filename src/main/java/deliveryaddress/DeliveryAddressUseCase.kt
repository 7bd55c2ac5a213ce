package deliveryaddress

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.checkout3.OrdersRepository
import app.domain.checkout.CheckoutInteractor
import app.navigation.NavigationViewModel
import app.session.UserSessionRepository
import app.shipping.ShippingMethodViewModel
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import app.sheet.ViewEffect
import app.state4.ResourceText
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import geo.toLatLong
import kotlinx.coroutines.launch
import location.UndefinedState
import location.UpdatesState
import region.selection.RegionRepository
import ru.zenvenix.R
import app.shipping.DeliveryPointDomainModel
import ru.zenvenix.ui.main.addresses.map.model.DeliveryAddressInputs
import ru.zenvenix.ui.main.addresses.search.model.AddressSearchResult
import ru.zenvenix.utils.location.LatLong

/**
 * The delivery address map's view model (DeliveryAddressMapFragment). [args] say whether a new address is added
 * (DeliveryAddressBackAction) or the delivery point at an index is edited (EditAddressAction). The address chosen
 * in the address search, with the entrance, floor, flat and intercom code typed so far, is saved as the shipping
 * method's delivery point: appended as the active one, or put in place of the edited one.
 */
class DeliveryAddressUseCase internal constructor(
    application: Application,
    private val userSessionRepository: UserSessionRepository,
    private val shippingMethod: ShippingMethodViewModel,
    private val ordersRepository: OrdersRepository,
    private val checkoutInteractor: CheckoutInteractor,
    private val navigationViewModel: NavigationViewModel,
    private val regionRepository: RegionRepository,
    private val args: DeliveryAddressMapFragmentArgs,
) : BaseViewModel<State, ViewAction, ViewEffect>(application) {

    init {
        setViewState(
            State(
                title = ResourceText(R.string.delivmap_address_title),
                cameraPosition = CameraPosition(Point(0.0, 0.0), 10f, 0f, 0f),
                addressInputs = DeliveryAddressInputs(),
                userLocationState = UndefinedState.INSTANCE,
                notification = null,
                showClearIcon = false,
                buttonTitle = ResourceText(R.string.delivmap_address_title),
                cancelButtonVisible = false,
            )
        )
        (args.deliveryAction as? EditAddressAction)?.let { edit ->
            // The edited point's fields fill the inputs; its address shows as the placemark.
            viewModelScope.launch {
                shippingMethod.getCurrent()?.deliveryPoints?.getOrNull(edit.index)?.let { point ->
                    setInputs(point.toInputs())
                }
            }
        }
    }

    /** The fragment's form of [onAction]. */
    fun dispatch(action: ViewAction) = onAction(action)

    /** The location callback's form of [onAction]. */
    fun handle(action: ViewAction) = onAction(action)

    override fun onAction(viewEvent: ViewAction) {
        super.onAction(viewEvent)
        val inputs = viewState.addressInputs
        when (viewEvent) {
            is SaveCameraPosition -> setViewState(viewState.copy(cameraPosition = viewEvent.cameraPosition))
            is SaveUserLocation -> {
                setViewState(viewState.copy(userLocationState = UpdatesState(viewEvent.latLong)))
                postEffect(UserLocationChanged(viewEvent.latLong))
            }
            is EntranceTextChanged -> setInputs(inputs.copy(entrance = viewEvent.value))
            is FloorTextChanged -> setInputs(inputs.copy(floor = viewEvent.value))
            is ApartmentTextChanged -> setInputs(inputs.copy(apartment = viewEvent.value))
            is EnterCodeTextChanged -> setInputs(inputs.copy(entryCode = viewEvent.value))
            is SearchInputClicked -> postEffect(OpenSearchScreen(inputs.address?.value, viewState.userLocationState.toLatLong()))
            is AddressChanged -> {
                val chosen = inputs.copy(address = viewEvent.address)
                setInputs(chosen)
                save(chosen)
            }
            else -> Unit
        }
    }

    private fun setInputs(inputs: DeliveryAddressInputs) {
        setViewState(viewState.copy(addressInputs = inputs, showClearIcon = inputs.address != null))
    }

    private fun save(inputs: DeliveryAddressInputs) {
        viewState.isLoading = true
        viewModelScope.launch {
            when (val action = args.deliveryAction) {
                is EditAddressAction -> shippingMethod.updateDeliveryPoint(action.index, inputs)
                else -> shippingMethod.updateAddress(inputs)
            }
            setViewState(viewState.copy().also { it.isLoading = false })
        }
    }
}

/** A saved delivery point as the map's inputs (street, city and house are not kept in a point). */
private fun DeliveryPointDomainModel.toInputs() = DeliveryAddressInputs(
    AddressSearchResult(address, "", "", null, LatLong(latitude, longitude)),
    entrance,
    apartment,
    floor,
    entryCode,
)
