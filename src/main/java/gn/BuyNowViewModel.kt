package gn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.clean.domain.models.Client
import com.quarovex.repository.ClientRepository
import com.quarovex.valueobject.Address
import com.quarovex.valueobject.OrderCheckStore
import com.quarovex.valueobject.OrderConfirm
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import resource.Resource

/**
 * The buy-now (one-click) screen: the stores that have the product handed on by the item details
 * screen (near the chosen address, by the filter); a store tapped on the map or in the list is
 * [selectedStore] (its order sheet shows), and an order of the product is placed there at once.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class BuyNowViewModel(
    private val api: GzApi,
    private val clientRepository: ClientRepository,
) : ViewModel() {

    private val product = MutableStateFlow<BuyNowArgs?>(null)

    /** The tab the screen was opened with (0 until [load]). */
    val type = MutableStateFlow(0)

    private val _address = MutableStateFlow<Address?>(null)
    val address: StateFlow<Address?> = _address

    val searchQuery = MutableStateFlow("")

    val filter = MutableStateFlow(BuyNowFilter())

    /** The store whose order sheet shows; null when none does. */
    val selectedStore = MutableStateFlow<OrderCheckStore?>(null)

    private val _lastCheckStore = MutableStateFlow<OrderCheckStore?>(null)

    /** The store last tapped, kept when its sheet closes (it opens again after sign-in). */
    val lastCheckStore: StateFlow<OrderCheckStore?> = _lastCheckStore

    private val _client = MutableStateFlow<Client?>(null)
    val client: StateFlow<Client?> = _client

    private val _errors = MutableSharedFlow<Throwable?>(extraBufferCapacity = 1)
    val errors: Flow<Throwable?> = _errors

    private val _orderResult = MutableSharedFlow<Resource<OrderConfirm>>(extraBufferCapacity = 2)
    val orderResult: Flow<Resource<OrderConfirm>> = _orderResult

    val stores: StateFlow<Resource<List<OrderCheckStore>>> =
        combine(product.filterNotNull(), _address, filter) { p, a, f -> Triple(p, a, f) }
            .flatMapLatest { (p, a, f) ->
                flow {
                    emit(Resource.loading())
                    emit(
                        try {
                            Resource.success(
                                api.getOneClickStores(
                                    clientRepository.authHeader(), p.productCode.orEmpty(), p.productExpiringId, p.quantity,
                                    a?.latitude, a?.longitude, f.today, f.allDay
                                ).first
                            )
                        } catch (e: Exception) {
                            Resource.error(e)
                        }
                    )
                }
            }.stateIn(viewModelScope, SharingStarted.Eagerly, Resource.loading())

    /** Starts the screen for the product in [args]; the signed-in client fills the order sheet. */
    fun load(phone: String, clientId: Long?, type: Int, args: BuyNowArgs) {
        this.type.value = type
        product.value = args
        if (clientRepository.hasAccount()) viewModelScope.launch {
            _client.value = try { clientRepository.client() } catch (e: Exception) { null }
        }
    }

    fun selectAddress(address: Address?) {
        _address.value = address
    }

    /** Shows the store's order sheet (a tap on the map or in the list). */
    fun focusStore(store: OrderCheckStore) {
        _lastCheckStore.value = store
        selectedStore.value = store
    }

    fun isAuthorized() = clientRepository.hasAccount()

    /** Places the order of the product at the store; [uuid] is the same for repeated clicks of one screen. */
    fun createOrder(uuid: String, store: OrderCheckStore, phone: String?) {
        val p = product.value ?: return
        viewModelScope.launch {
            _orderResult.emit(Resource.loading())
            _orderResult.emit(
                try {
                    val client = _client.value
                    Resource.success(
                        api.confirmOneClickOrder(
                            clientRepository.authHeader(),
                            mapOf(
                                "uuid" to uuid,
                                "fio" to client?.name,
                                "phone" to (phone ?: client?.phone),
                                "email" to client?.email,
                                "store_id" to store.store.id,
                                "product_code" to p.productCode,
                                "product_expiring_id" to p.productExpiringId,
                                "quantity" to p.quantity,
                            )
                        )
                    )
                } catch (e: Exception) {
                    Resource.error(e)
                }
            )
        }
    }

    /** Goes the usual way instead: puts the product into the client's cart. */
    fun checkout(store: OrderCheckStore, phone: String, clientId: Long?) {
        val p = product.value ?: return
        viewModelScope.launch {
            try {
                val item = api.getItem(p.productCode.orEmpty())
                clientRepository.setCartQuantity(item.id, p.quantity)
            } catch (e: Exception) {
                _errors.tryEmit(e)
            }
        }
    }

    /** Forgets this visit's product, address, filter and selection. */
    fun clear() {
        product.value = null
        type.value = 0
        _address.value = null
        searchQuery.value = ""
        filter.value = BuyNowFilter()
        selectedStore.value = null
        _lastCheckStore.value = null
    }
}
