package app.actions

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.checkout3.PaymentRepository
import app.network2.SuccessResult
import app.orders.OrderDomainModel
import app.orders.OrderStatus
import app.orders.PaymentStatus
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import app.sheet.ViewEffect
import app.state4.ResourceText
import app.state4.TextValue
import app.ui.models.CardModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.zenvenix.R
import ru.zenvenix.utils.location.LatLong

/**
 * Program A's order details (ui.main.order_details.OrderDetailsFragment): the order from mobile/v3/orders/{id}
 * (PaymentRepository, the orders repository) as rows (the store row opens a map), with the pay, prolong and cancel actions that
 * OrderDetailsPaymentCoroutine and OrderDetailsInvoker run.
 */
class OrderDetailsViewModel(
    application: Application,
    private val orderId: String,
    val repository: PaymentRepository,
) : BaseViewModel<OrderDetailsState, ViewAction, ViewEffect>(application) {

    /** True while the payment link is asked for. */
    val paymentLoading = MutableStateFlow(false)

    fun loadInitialData() = loadOrder()

    fun loadOrder() {
        viewModelScope.launch {
            val order = (repository.checkPaymentCard(orderId) as? SuccessResult<*>)?.data as? OrderDomainModel
            if (order != null) setViewState(OrderDetailsState(rows(order)))
        }
    }

    fun sendEffect(effect: OrderDetailsEffect) = postEffect(effect)

    private fun rows(order: OrderDomainModel): List<Any> = buildList {
        add(CardModel(TextValue(order.number), TextValue(order.status.title)))
        add(CardModel(ResourceText(order.payment.status.titleRes), TextValue(order.totals.price.actual.toString())))
        order.delivery.store?.let { store ->
            add(CardModel(TextValue(store.address ?: ""), TextValue(order.delivery.storeExpire ?: ""),
                onClickListener = { sendEffect(OpenMapEffect(LatLong(store.latitude, store.longitude))) }))
        }
        val open = order.status.code != OrderStatus.CANCELLED && order.status.code != OrderStatus.COMPLETED
        if (open && order.payment.status == PaymentStatus.NOT_PAID && order.payment.method.value == "ONLINE") {
            add(CardModel(ResourceText(R.string.order_details_screen_pay_order_button_text), TextValue(), onClickListener = ::onPayClick))
        }
        if (open && order.delivery.canProlongate) {
            add(CardModel(ResourceText(R.string.order_details_screen_extend_shelf_order_time_button_text), TextValue(),
                onClickListener = { viewModelScope.launch(block = OrderDetailsPaymentCoroutine(this@OrderDetailsViewModel, orderId, 2)) }))
        }
        if (open) {
            add(CardModel(ResourceText(R.string.order_details_screen_cancel_order_button_text), TextValue(),
                onClickListener = { sendEffect(ShowCancelDialogEffect) }))
        }
    }

    private fun onPayClick() {
        paymentLoading.value = true
        viewModelScope.launch(block = OrderDetailsPaymentCoroutine(this, orderId, 1))
    }
}
