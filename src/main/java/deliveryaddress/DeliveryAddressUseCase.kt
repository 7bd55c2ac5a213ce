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
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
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

    /** The delivery point this form saves into: the edited one, or the one the chosen address was added as. */
    private var pointIndex: Int? = (args.deliveryAction as? EditAddressAction)?.index

    /** Saves one at a time, so a field typed while the new point is being added updates that point. */
    private val saving = Mutex()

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
            is EntranceTextChanged -> edit(inputs.copy(entrance = viewEvent.value))
            is FloorTextChanged -> edit(inputs.copy(floor = viewEvent.value))
            is ApartmentTextChanged -> edit(inputs.copy(apartment = viewEvent.value))
            is EnterCodeTextChanged -> edit(inputs.copy(entryCode = viewEvent.value))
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

    /** A field typed once the address is chosen (and saved) goes into the saved point too. */
    private fun edit(inputs: DeliveryAddressInputs) {
        setInputs(inputs)
        if (inputs.address != null) save(inputs)
    }

    private fun save(inputs: DeliveryAddressInputs) {
        viewState.isLoading = true
        viewModelScope.launch {
            saving.withLock {
                val index = pointIndex
                if (index != null) {
                    shippingMethod.updateDeliveryPoint(index, inputs)
                } else {
                    shippingMethod.updateAddress(inputs)
                    pointIndex = shippingMethod.getCurrent()?.deliveryPoints?.indexOfFirst { it.active }?.takeIf { it >= 0 }
                }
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
