/*
 * Runs one PaymentRepository call for an order, chosen by type, and reacts to whether it returns a
 * SuccessResult or an ErrorResult. Successes either send effects for OrderDetailsEventHandler,
 * reload the order, or both, while errors are logged or ignored. The repository is cast up front,
 * so a view model holding another kind of repository throws before any branch runs.
 */
package app.actions

import kotlinx.coroutines.CoroutineScope
import logging.Logger
import app.checkout3.PaymentRepository
import app.network2.ErrorResult
import app.network2.SuccessResult

// 0: cancel, 1: payment link, 2: prolongate, else: repeat the order
class OrderDetailsPaymentCoroutine(val viewModel: OrderDetailsViewModel, val orderId: String, val type: Int) :
  suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val repository = viewModel.repository as PaymentRepository
    when(type) {

      // Success sends OrderCancelledEffect, then reloads. An error produces no effect, log or
      // reload.
      0 -> {
          when (repository.loadCardDetails(orderId)) {
            is SuccessResult<*> -> {
              viewModel.sendEffect(OrderCancelledEffect)
              viewModel.loadOrder()
            }
            is ErrorResult<*> -> Unit
            else -> throw NoWhenBranchMatchedException()
          }
        }

      1 -> {
          when (val response = repository.createPaymentLink(orderId)) {
            is SuccessResult<*> -> {
              // paymentLoading is set to false on both successful and error responses.
              viewModel.paymentLoading.value = false
              // A success may still carry a null link. That case only logs, so no payment screen
              // opens.
              val link = response.data as String?
              if (link != null) {
                viewModel.sendEffect(OpenPaymentEffect(link))
              } else {
                Logger.error("Payment link is null for order with ONLINE payment method")
              }
            }
            is ErrorResult<*> -> {
              viewModel.paymentLoading.value = false
              Logger.error("Can't get payment link due to error")
            }
            else -> throw NoWhenBranchMatchedException()
          }
        }

      2 -> {
          // Success reloads the order so the screen shows its new state, and an error leaves it
          // unchanged.
          when (repository.prolongateOrder(orderId)) {
            is SuccessResult<*> -> viewModel.loadOrder()
            is ErrorResult<*> -> Logger.error("Can't prolongate order due to error")
            else -> throw NoWhenBranchMatchedException()
          }
        }

      else -> {
          // On success the cart repository finishes checkout before the UI is told to switch to
          // the cart tab.
          when (repository.refreshPaymentState(orderId)) {
            is SuccessResult<*> -> {
              viewModel.cartRepository.onCheckoutFinished()
              viewModel.sendEffect(OpenCartEffect)
            }
            is ErrorResult<*> -> Unit
            else -> throw NoWhenBranchMatchedException()
          }
        }

    }
  }
}
