package app.checkout

// The rest of CheckoutViewModel (this file is on out-of-build.txt): its parameter whose class is out of the
// build (statusHolder: ComposeViewContainer — extends androidx.compose.ui.platform.c_2, a shortened name no file holds),
// the initial state's progress flag (visible: the other CheckoutViewState version) and the screen-start branch
// (BuyOneClickContinuation) that rebuilds the payment header and totals (CheckoutItems.paymentHeader and its tap
// HeaderClickAction and ItemCallbackAdapter exist nowhere) or the success list.

import adapters.ItemCallbackAdapter
import app.order.item.CheckoutItems
import app.order.item.ViewItem
import app.orders.DeliveryType
import checkout.totals.TotalsDisplayConfig
import payment.ui.ComposeViewContainer

internal class CheckoutViewModel(
    private val statusHolder: ComposeViewContainer,
) : BaseViewModel(application) {

    init {
        val initialState = CheckoutViewState()
        initialState.visible = true
    }

    fun handleAction(action: CheckoutEvent) {
        when(action) {
            BuyOneClickContinuation -> {
                val currentOrder = order
                // Needs an order that requires payment while the status container is hidden. In
                // that case the list holds only the payment header and totals. Any other loaded
                // order goes to the success list below.
                if (currentOrder != null && currentOrder.requiresPayment && statusHolder.visibleFlow.value == false) {
                    val state = viewState as CheckoutViewState?
                    if (state != null) {
                        val callback = CheckoutLambda(this, 0)
                        val items = ArrayList<ViewItem>()
                        val header = CheckoutItems.paymentHeader
                        header.onClick = HeaderClickAction
                        items.add(header)
                        items.add(
                            CartItemsBuilder.totalsItem(
                                TotalsDisplayConfig(
                                    currentOrder.totals,
                                    currentOrder.deliveryMethod == DeliveryType.DELIVERY,
                                    false,
                                    true,
                                    ItemCallbackAdapter(callback, 9)
                                )
                            )
                        )
                        state.items = items
                    }
                    setViewState(state)
                } else if (currentOrder != null) {
                    val state = viewState as CheckoutViewState?
                    if (state != null) {
                        // The success flag makes renderState show the success title instead of a
                        // navigation button.
                        state.success = true
                        state.items = mapper.buildOptions(currentOrder, CheckoutLambda(this, 1))
                    }
                    setViewState(state)
                }
            }
        }
    }
}
