package payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.repository.ClientRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import resource.Resource

/**
 * Program B's payment screen (com.quarovex.ui.order_payment.OrderPaymentActivity): once the payment
 * page reports success, the order's payment is confirmed to the backend.
 */
class OrderPaymentViewModel(private val clientRepository: ClientRepository) : ViewModel() {

    private val confirmResult = MutableStateFlow<Resource<Unit>?>(null)

    fun confirmPaymentResult(): Flow<Resource<Unit>> = confirmResult.filterNotNull()

    fun confirmPayment(orderId: Long) {
        confirmResult.value = Resource.loading()
        viewModelScope.launch {
            confirmResult.value = try {
                clientRepository.confirmPayment(orderId)
                Resource.success(Unit)
            } catch (error: Exception) {
                Resource.error(error)
            }
        }
    }
}
