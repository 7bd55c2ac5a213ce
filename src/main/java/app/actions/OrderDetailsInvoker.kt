package app.actions

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.navigation.AppNavigator
import ru.zenvenix.ui.main.order_details.OrderDetailsFragment

// 0: navigate back, 1: parameters holding the order id, else: cancel the order
class OrderDetailsInvoker(val fragment: OrderDetailsFragment, val type: Int) :
  () -> Any? {
  /**
   * Type 2 comes from the cancel dialog; 0 and 1 have no dialog attached.
   */
  override fun invoke(): Any? = when (type) {
    0 -> {
        (fragment.navigator as AppNavigator).navigateBack()
        Unit }
    1 -> {
        ur.a_2(rj.m_2.f1(arrayOf<Any?>(fragment.args.orderId))) }
    else -> {
        val viewModel = fragment.viewModel
        val orderId = fragment.args.orderId
        // The cancel runs in viewModelScope, so it stops if the view model is cleared before it
        // finishes.
        viewModel.viewModelScope.launch(block = OrderDetailsPaymentCoroutine(viewModel, orderId, 0))
        Unit }
  }
}
