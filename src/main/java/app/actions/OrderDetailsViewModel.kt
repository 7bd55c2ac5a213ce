package app.actions

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.action.ClipboardCopier
import app.checkout.CartItemsBuilder
import app.checkout.DefaultCartItemsBuilder
import app.checkout3.PaymentRepository
import app.dispatch.SwitchDispatcher
import app.network2.SuccessResult
import app.order.item.OrderInfoItem
import app.order.item.PrimaryButtonItem
import app.order.item.ViewItem
import app.orders.DeliveryType
import app.orders.OrderDomainModel
import app.orders.OrderStatus
import app.orders.PaymentStatus
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import app.sheet.ViewEffect
import app.state4.UiUtils
import app.ui.holders.CheckoutNavigator
import checkout.totals.TotalsDisplayConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import ru.zenvenix.data.network.response.payment.PaymentTypeResponse
import ru.zenvenix.utils.location.LatLong
import status.ActivityHelper
import status.ErrorMapper

/**
 * Program A's order details (ui.main.order_details.OrderDetailsFragment): the order from mobile/v3/orders/{id}
 * (PaymentRepository, the orders repository) as the checkout's rows (CartItemsBuilder: store with its map, payment,
 * composition, totals) and the order's buttons (CartItemsBuilder.buildOrderActions: cancel, prolong, repeat; pay for
 * an unpaid online order; the number row's icon copies the number), whose taps come back as OrderButtonClick (SwitchDispatcher 29 → [onAction]) and run
 * OrderDetailsPaymentCoroutine; repeating refreshes the cart ([cartRepository]) and opens it.
 */
class OrderDetailsViewModel(
    application: Application,
    private val orderId: String,
    val repository: PaymentRepository,
    private val builder: DefaultCartItemsBuilder,
    val cartRepository: CheckoutNavigator,
    private val clipboard: ClipboardCopier,
) : BaseViewModel<OrderDetailsState, ViewAction, ViewEffect>(application) {

    /** True while the payment link is asked for. */
    val paymentLoading = MutableStateFlow(false)

    private val buttons = SwitchDispatcher(this, 29)

    fun loadInitialData() = loadOrder()

    fun loadOrder() {
        viewModelScope.launch {
            val order = (repository.checkPaymentCard(orderId) as? SuccessResult<*>)?.data as? OrderDomainModel
            if (order != null) setViewState(OrderDetailsState(rows(order)))
        }
    }

    fun sendEffect(effect: OrderDetailsEffect) = postEffect(effect)

    override fun onAction(viewEvent: ViewAction) {
        super.onAction(viewEvent)
        if (viewEvent !is OrderButtonClick) return Logger.logUnhandled()
        when (viewEvent.buttonType) {
            OrderButtonType.PAY -> {
                paymentLoading.value = true
                viewModelScope.launch(block = OrderDetailsPaymentCoroutine(this, orderId, 1))
            }
            OrderButtonType.CANCEL_ORDER -> sendEffect(ShowCancelDialogEffect)
            OrderButtonType.PROLONGATE_ORDER -> viewModelScope.launch(block = OrderDetailsPaymentCoroutine(this, orderId, 2))
            OrderButtonType.REPEAT_ORDER -> viewModelScope.launch(block = OrderDetailsPaymentCoroutine(this, orderId, 3))
        }
    }

    private fun rows(order: OrderDomainModel): List<ViewItem> = buildList {
        val delivery = order.delivery
        val store = delivery.store
        if (delivery.method == DeliveryType.SELF_PICKUP && store != null) {
            builder.buildOrderInfoItems(delivery.method, store, order.payment.method, delivery.storeExpire) {
                sendEffect(OpenMapEffect(LatLong(store.latitude, store.longitude)))
            }?.let { builder.applyBlockDecorations(it); addAll(it) }
        } else {
            CartItemsBuilder.buildReceivingMethodItems(delivery.method, delivery.address)
                ?.let { builder.applyBlockDecorations(it); addAll(it) }
        }
        val payment = CartItemsBuilder.buildPaymentItems(order.isExpress, order.deliveryDate, order.payment.method,
            order.payment.status, order.timeSlotTitle)
        builder.applyBlockDecorations(payment)
        addAll(payment)
        // The number row carries the order's status badge; its copy icon copies the number and, as the checkout's
        // rows, shows the "copied" notice where the system shows none itself (up to Android 12L).
        val copyNumber = { number: Any? ->
            if (clipboard.copyText(number as String) && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.S_V2) {
                sendEffect(OrderNumberCopiedEffect)
            }
        }
        val composition = ArrayList(builder.buildOrderCompositionItems(1, copyNumber, order).map {
            if (it is OrderInfoItem) it.copy(orderStatus = ErrorMapper().mapError(order.status, ActivityHelper))
                .also { info -> info.padding = it.padding; info.orderCache = it.orderCache } else it
        })
        composition.add(CartItemsBuilder.totalsItem(
            TotalsDisplayConfig(order.totals, delivery.method != DeliveryType.SELF_PICKUP, true, false) { Unit }))
        builder.applyBlockDecorations(composition)
        addAll(composition)
        val open = order.status.code != OrderStatus.CANCELLED && order.status.code != OrderStatus.COMPLETED
        if (open && order.payment.status == PaymentStatus.NOT_PAID && order.payment.method == PaymentTypeResponse.ONLINE) {
            add(PrimaryButtonItem(OrderButtonType.PAY, buttons).apply {
                marginLeft = UiUtils.dpToPx(16); marginRight = UiUtils.dpToPx(16); marginBottom = UiUtils.dpToPx(8)
                marginTop = UiUtils.dpToPx(16)
            })
        }
        addAll(CartItemsBuilder.buildOrderActions(order, buttons))
    }
}
