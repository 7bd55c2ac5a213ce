package app.actions

import kotlinx.coroutines.CoroutineScope
import app.checkout3.PaymentRepository
import app.network2.ErrorResult
import app.network2.SuccessResult

// The rest of OrderDetailsPaymentCoroutine (kept out): its repeat-order branch, which refreshes the view model's
// cartRepository (the cart repository with refresh() is another cart version, not in the build).
class OrderDetailsPaymentCoroutine(val viewModel: OrderDetailsViewModel, val orderId: String, val type: Int) :
  suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val repository = viewModel.repository as PaymentRepository
    when(type) {
      else -> {
          when (repository.refreshPaymentState(orderId)) {
            is SuccessResult<*> -> {
              // The cart refresh is called before OpenCartEffect is sent.
              viewModel.cartRepository.refresh()
              viewModel.sendEffect(OpenCartEffect)
            }
            is ErrorResult<*> -> Unit
            else -> throw NoWhenBranchMatchedException()
          }
        }
    }
  }
}
