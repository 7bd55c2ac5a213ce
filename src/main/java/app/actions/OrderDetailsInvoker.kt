/*
 * Runs one of three actions chosen by type: popping the back stack, building a ParametersHolder
 * with the order id, or cancelling the order.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.navigation.AppNavigator
import org.koin.core.parameter.ParametersHolder
import ru.zenvenix.ui.main.order_details.OrderDetailsFragment

// 0: navigate back, 1: parameters holding the order id, else: cancel the order
class OrderDetailsInvoker(val fragment: OrderDetailsFragment, val type: Int) :
  () -> Any? {
  override fun invoke(): Any? = when (type) {
    0 -> {
        (fragment.navigator as AppNavigator).navController.popBackStack()
        Unit }
    1 -> {
        ParametersHolder(arrayOf<Any?>(fragment.args.orderId).toMutableList()) }
    else -> {
        val viewModel = fragment.getViewModel()
        val orderId = fragment.args.orderId
        // Launching in viewModelScope ties the cancel request to the view model's lifetime, not to
        // the fragment's.
        viewModel.viewModelScope.launch(block = OrderDetailsPaymentCoroutine(viewModel, orderId, 0))
        Unit }
  }
}
