package basket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.clean.domain.models.Cart
import com.quarovex.clean.domain.models.Product
import com.quarovex.repository.ClientRepository
import com.quarovex.valueobject.models.GiveBonuses
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import resource.Resource

/**
 * The cart screen's state: the client's cart from the API ([cart]), the bonuses it earns
 * ([bonuses], loaded after each cart), the banner title, and the quantity changes sent from the
 * screen ([setQuantity]).
 */
class BasketViewModel(
    private val api: GzApi,
    private val clientRepository: ClientRepository,
) : ViewModel() {

    val cart = MutableStateFlow<Resource<Cart>>(Resource.loading())
    val bonuses = MutableStateFlow<Resource<GiveBonuses>>(Resource.loading())
    val title = MutableStateFlow<String?>(null)

    /** The search query the cart was reached with (none: the cart screen has no search). */
    val query: StateFlow<String> = MutableStateFlow("")

    val isAuthorized: Boolean get() = clientRepository.hasAccount()

    private var loaded = false

    /** Loads the cart once; later calls leave it to [refresh]. */
    fun load() {
        if (loaded) return
        loaded = true
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            cart.value = Resource.loading(cart.value.data)
            try {
                show(api.getCart(clientRepository.authHeader()))
            } catch (e: Exception) {
                cart.value = Resource.error(e, cart.value.data)
            }
        }
    }

    /** Sends the product's new quantity; answers with the changed cart, or null when it failed. */
    suspend fun setQuantity(product: Product): Cart? = setQuantity(product.id, product.quantity)

    /** Sends a product's new quantity by its id (product lists outside the cart). */
    suspend fun setQuantity(id: Long, quantity: Int): Cart? = try {
        clientRepository.setCartQuantity(id, quantity).also { show(it) }
    } catch (e: Exception) {
        cart.value = Resource.error(e, cart.value.data)
        null
    }

    /**
     * Sends a listed product's new quantity: the row then shows the quantity the cart holds ([show]; a failed change
     * leaves it as the cart last had it), or leaves the list ([remove]) where the changed cart holds none of it.
     */
    suspend fun setQuantity(id: Long, quantity: Int, show: (Int) -> Unit, remove: () -> Unit) {
        val changed = setQuantity(id, quantity)
        val held = quantityIn(changed, id)
        if (changed != null && held == null) remove() else show(held ?: 0)
    }

    /** The quantity of product [id] in [changed] (a change's answer) or, where the change failed (null), in the cart as it last was. */
    fun quantityIn(changed: Cart?, id: Long): Int? = (changed ?: cart.value.data)?.products?.find { it.id == id }?.quantity

    fun clearTitle() {
        title.value = null
    }

    private suspend fun show(value: Cart) {
        cart.value = Resource.success(value)
        bonuses.value = Resource.loading()
        bonuses.value = try {
            Resource.success(GiveBonuses(api.getCartBonuses(clientRepository.authHeader()), isAuthorized))
        } catch (e: Exception) {
            Resource.error(e)
        }
    }
}
