package app.checkout

// The rest of CheckoutViewModel (this file is on out-of-build.txt): the initial state's progress flag (visible: the
// other CheckoutViewState version) and, in the screen-start branch (BuyOneClickContinuation, in CheckoutViewModel.kt),
// the payment header's tap and the totals' info callback as the first commit writes them. CheckoutViewModel.kt
// shows the header as FailedHeaderItem.instance (CheckoutItems exists nowhere; the failed header is the one header
// row of the checkout list) with no tap: HeaderClickAction exists nowhere and nothing tells what it does (the
// failed header's holder, ItemViewHolder kind 0, reads no field of its item and binds NoButton), and the totals'
// info goes through ConstantLambda(0, callback) as in the success list (adapters.ItemCallbackAdapter, kind 9, exists nowhere).

import adapters.ItemCallbackAdapter
import app.order.item.CheckoutItems

internal class CheckoutViewModel {

    init {
        val initialState = CheckoutViewState()
        initialState.visible = true
    }

    fun handleAction(action: CheckoutEvent) {
        when(action) {
            BuyOneClickContinuation -> {
                val callback = CheckoutLambda(this, 0)
                val header = CheckoutItems.paymentHeader
                header.onClick = HeaderClickAction
                ItemCallbackAdapter(callback, 9)
            }
        }
    }
}
