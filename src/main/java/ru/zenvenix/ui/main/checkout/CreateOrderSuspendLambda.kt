package ru.zenvenix.ui.main.checkout

import analytics.TargetEvent
import app.domain.checkout.CheckoutDomainModel
import app.checkout.CheckoutLambda
import app.checkout.CheckoutViewModel
import app.checkout.CheckoutViewState
import app.checkout.OpenWebViewAction
import analytics.ecommerce.EventDispatcher
import logging.AppLogger

/**
 * Creates the order through the cart or one-click path (the review request waits in CreateOrderSuspendLambda.2.kt). A payment order opens its payment page,
 * any other order shows success, and each created order is then reported to Galvenor. A null order
 * skips all of this, but the loading state is still cleared.
 */
internal suspend fun createOrder(owner: CheckoutViewModel, params: CheckoutParams) {
	val viewState: CheckoutViewState = owner.viewState ?: CheckoutViewState()
	val order: CheckoutDomainModel? = when (params) {
		is CheckoutParams.Cart -> {
			owner.useCase.checkoutCart(params)
		}
		is CheckoutParams.BuyOneClick -> {
			owner.useCase.buyOneClick(params)
		}
	}
	if (order != null) {
		owner.order = order
		if (order.requiresPayment) {
			// Not paid yet: the payment page sets the flag once the payment is done.
			owner.statusHolder.value = false
			val paymentLink = order.paymentLink
			if (paymentLink != null) {
				owner.postEffect(OpenWebViewAction(paymentLink))
			} else {
				AppLogger.error("Payment link is null for order with ONLINE payment method")
			}
		} else {
			viewState.isSuccess = true
			// The success list: thanks, receiving method, payment, each order's composition, totals; its rows'
			// actions (copy the order number, the map, the totals' info) come back to the view model.
			viewState.data = owner.mapper.buildOptions(order, CheckoutLambda(owner, 0))
		}
		EventDispatcher.dispatch(TargetEvent(order))

		// The order's report to Galvenor (MobileApp.CreateAuthorizedOrder) is in CreateOrderSuspendLambda.2.kt.
	}
	// Runs whether or not an order was returned, so loading always ends.
	owner.setViewState(viewState)
}
