package io

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.clean.data.dto.ProlongationDto
import com.quarovex.repository.ClientRepository
import com.quarovex.valueobject.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import prolongation.Prolongation
import resource.Resource
import resource.load

/** Program B's order details (ui.order_details.OrderDetailsFragment): loads the order, repeats it into the cart, prolongs its storage. */
class OrderDetailsViewModel(private val clientRepository: ClientRepository) : ViewModel() {

    val order = MutableStateFlow<Resource<Order>>(Resource.loading())

    private val repeatResult = MutableStateFlow<Resource<Unit>?>(null)
    val repeatOrderResult: Flow<Resource<Unit>> = repeatResult.filterNotNull()

    private val prolongResult = MutableStateFlow<Resource<ProlongationDto>?>(null)
    val prolongationResult: Flow<Resource<ProlongationDto>> = prolongResult.filterNotNull()

    /** Loads the order by its display number; a reload keeps the shown order until the new one comes. */
    fun loadOrder(displayOrderId: String) = order.load(viewModelScope) { clientRepository.order(displayOrderId) }

    /** Puts the order's products into the cart again. */
    fun repeatOrder(order: Order) = run(repeatResult) { clientRepository.repeatOrder(order.id) }

    /** Asks to keep the loaded order at the pharmacy longer. */
    fun prolongOrder() {
        val id = order.value.data?.id ?: return
        run(prolongResult) { clientRepository.prolongOrder(id) }
    }

    /** The shown order takes the prolongation's answer (its new expiration date). */
    fun onProlonged(result: ProlongationDto) {
        val current = order.value.data ?: return
        order.value = Resource.success(current.copy(prolongation = Prolongation(result.state, result.orderExpirationDate)))
    }

    private fun <T> run(result: MutableStateFlow<Resource<T>?>, call: suspend () -> T) {
        result.value = Resource.loading()
        viewModelScope.launch {
            result.value = try {
                Resource.success(call())
            } catch (error: Exception) {
                Resource.error(error)
            }
        }
    }
}
