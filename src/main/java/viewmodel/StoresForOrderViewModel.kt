package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.repository.ClientRepository
import com.quarovex.valueobject.Address
import com.quarovex.valueobject.OrderCheckFilter
import com.quarovex.valueobject.OrderCheckStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import permissions.PermissionStatus
import resource.Resource

/**
 * The stores the cart can be picked up from, near the chosen address and by the filter; a store
 * tapped on the map or the list is focused ([storeAdded], shown in its details), a store picked
 * there is the screen's result ([storeRemoved]).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class StoresForOrderViewModel(
    private val api: GzApi,
    private val clientRepository: ClientRepository,
) : ViewModel() {

    private val _address = MutableStateFlow<Address?>(null)
    val address: StateFlow<Address?> = _address

    val orderFilter = MutableStateFlow(OrderCheckFilter())

    /** The id of the store whose details are shown; null when none is. */
    val selectedStoreId = MutableStateFlow<Long?>(null)

    private val permission = Channel<PermissionStatus>(Channel.CONFLATED)
    private val _locationGranted = MutableStateFlow(false)

    /** Whether the user let the app use the location (the map shows where they are). */
    val locationGranted: StateFlow<Boolean> = _locationGranted

    private val _errors = MutableSharedFlow<Throwable?>(extraBufferCapacity = 1)
    val errors: Flow<Throwable?> = _errors

    private val _storeAdded = MutableSharedFlow<OrderCheckStore>(extraBufferCapacity = 1)
    val storeAdded: Flow<OrderCheckStore> = _storeAdded

    private val _storeRemoved = MutableSharedFlow<OrderCheckStore>(extraBufferCapacity = 1)
    val storeRemoved: Flow<OrderCheckStore> = _storeRemoved

    private var selected: OrderCheckStore? = null

    val stores: StateFlow<Resource<List<OrderCheckStore>>> = combine(_address, orderFilter) { a, f -> a to f }
        .flatMapLatest { (a, f) ->
            flow {
                emit(Resource.loading())
                emit(
                    try {
                        Resource.success(
                            api.getStoresForOrder(clientRepository.authHeader(), a?.latitude, a?.longitude, f.allAvailable, f.allToday, f.allDay).first
                        )
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        _errors.tryEmit(e)
                        Resource.error(e)
                    }
                )
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, Resource.loading())

    init {
        viewModelScope.launch { for (status in permission) _locationGranted.value = status != PermissionStatus.Denied }
    }

    /** Where the answer to the location permission request goes. */
    fun locationPermissionResult(): SendChannel<PermissionStatus> = permission

    fun setAddress(address: Address?) {
        _address.value = address
    }

    /** Shows the store's details (a tap on the map or in the list). */
    fun focusStore(store: OrderCheckStore) {
        _storeAdded.tryEmit(store)
    }

    /** Whether a store was already picked. */
    fun isStoreSelected() = selected != null

    /** Picks the store: it becomes the screen's result. */
    fun selectStore(store: OrderCheckStore) {
        selected = store
        _storeRemoved.tryEmit(store)
    }
}
