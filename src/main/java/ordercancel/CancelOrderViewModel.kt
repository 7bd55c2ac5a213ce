package ordercancel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.repository.ClientRepository
import com.quarovex.valueobject.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import resource.Resource

/** Program B's order cancellation (com.quarovex.ui.order_cancel.CancelOrderFragment): cancels the order with the client's reason. */
class CancelOrderViewModel(private val clientRepository: ClientRepository) : ViewModel() {

    private val result = MutableStateFlow<Resource<Order>?>(null)

    fun cancelResult(): Flow<Resource<Order>> = result.filterNotNull()

    fun cancel(orderId: Long, comment: String?) {
        result.value = Resource.loading()
        viewModelScope.launch {
            result.value = try {
                Resource.success(clientRepository.cancelOrder(orderId, comment))
            } catch (error: Exception) {
                Resource.error(error)
            }
        }
    }
}
