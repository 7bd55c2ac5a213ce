/*
 * Callback that forwards a fixed cart action to the view model's eventListener: eventType 0 sends
 * FeedbackConfig, and any other value sends BundlesTitle.
 */
package app.cart.items

import functions.Callback
import app.cart.BundlesTitle
import app.cart.FeedbackConfig

class EventListenerInvoker(
    val viewModel: CartViewModel,
    val eventType: Int
) : Callback {

    override fun invoke() {
        when (eventType) {
            0 -> {
                val action = FeedbackConfig
                viewModel.eventListener.invoke(action)
            }
            else -> {
                val action = BundlesTitle
                viewModel.eventListener.invoke(action)
            }
        }
    }
}
