package zg

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.quarovex.api.GzApi
import com.quarovex.repository.CityRepository
import com.quarovex.repository.ClientRepository
import com.quarovex.valueobject.MainScreen
import com.quarovex.valueobject.Order
import com.quarovex.valueobject.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import orders.OrdersViewModel

/**
 * The home screen's data: the sections of the main screen from the backend ([resources]), the
 * signed-in client's card ([cartState]) and orders ([orders]), and the hint and cart cards, which
 * stay closed once the client closes them.
 */
class HomeViewModel(
    private val api: GzApi,
    private val clientRepository: ClientRepository,
    cityRepository: CityRepository,
    private val prefs: SharedPreferences,
) : ViewModel() {

    private val mainScreens = MutableStateFlow<Resource<List<MainScreen>>>(Resource.loading())
    private val cart = MutableStateFlow(CartState(null, false, false))
    private val hint = MutableStateFlow(!prefs.getBoolean(KEY_HINT_CLOSED, false))

    val resources: Flow<Resource<List<MainScreen>>> get() = mainScreens
    val cartState: Flow<CartState> get() = cart
    /** Null until the first load ends; then whether it failed (the no-connection card may show). */
    val loading = MutableStateFlow<Boolean?>(null)
    val loadingState: Flow<Boolean> get() = hint
    /** The chosen city's name, given with the analytics of cart changes. */
    val query: StateFlow<Any?> = MutableStateFlow(cityRepository.currentCity()?.name ?: "")

    val isLoggedIn: Boolean get() = clientRepository.hasAccount()
    val isEmpty: Boolean get() = !prefs.getBoolean(KEY_CART_CLOSED, false)

    val orders: Flow<PagingData<Order>> =
        if (isLoggedIn) Pager(PagingConfig(PAGE_SIZE)) { OrdersViewModel.ClientPagingSource(clientRepository::orders) }.flow.cachedIn(viewModelScope)
        else flowOf(PagingData.empty())

    init {
        load()
    }

    /** Loads the main screen's sections. */
    fun load() {
        mainScreens.value = Resource.loading()
        viewModelScope.launch {
            mainScreens.value = try {
                Resource.success(api.getMainScreen().first).also { loading.value = false }
            } catch (e: Exception) {
                loading.value = true
                Resource.error(e)
            }
        }
    }

    fun retry() = load()

    /** Puts [quantity] of the product [id] in the client's cart. */
    fun setQuantity(id: Long, quantity: Int) {
        viewModelScope.launch {
            runCatching { clientRepository.setCartQuantity(id, quantity) }
        }
    }

    /** Reads the signed-in client again (its card and bonuses). */
    fun refresh() {
        viewModelScope.launch {
            val client = try {
                clientRepository.client()
            } catch (e: Exception) {
                return@launch
            }
            cart.value = cart.value.copy(card = client, isPromoEnabled = isLoggedIn && client?.cardNumber == null)
        }
    }

    /** Shows or closes the hint; a closed hint stays closed. */
    fun setLoading(visible: Boolean) {
        hint.value = visible
        if (!visible) prefs.edit().putBoolean(KEY_HINT_CLOSED, true).apply()
    }

    /** Closes the cart card for good. */
    fun reset() {
        prefs.edit().putBoolean(KEY_CART_CLOSED, true).apply()
    }

    private companion object {
        const val PAGE_SIZE = 10
        const val KEY_HINT_CLOSED = "home_hint_closed"
        const val KEY_CART_CLOSED = "home_cart_closed"
    }
}
