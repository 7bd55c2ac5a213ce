package recipes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.clean.domain.models.Cart
import com.quarovex.repository.ClientRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import resource.Resource
import resource.load

/**
 * The prescriptions screen: the client's cart (its prescriptions and the reason when there are
 * none), loaded at once and again on [refresh]; [showLoading] says whether the load in progress is
 * shown.
 */
class PrescriptionsViewModel(
    private val api: GzApi,
    private val clientRepository: ClientRepository,
) : ViewModel() {

    private val cart = MutableStateFlow<Resource<Cart>>(Resource.loading())
    private val showLoading = MutableStateFlow(true)

    init {
        refresh(true)
    }

    fun cart(): StateFlow<Resource<Cart>> = cart

    fun showLoading(): StateFlow<Boolean> = showLoading

    fun refresh(showLoading: Boolean) {
        this.showLoading.value = showLoading
        cart.load(viewModelScope) { api.getCart(clientRepository.authHeader()) }
    }
}
