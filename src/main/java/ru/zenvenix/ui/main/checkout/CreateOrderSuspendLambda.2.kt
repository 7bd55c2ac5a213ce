package ru.zenvenix.ui.main.checkout

// The rest of createOrder (this file is on out-of-build.txt): the lines whose classes or members are out of the
// build — the in-app review request (checkoutui.ErrorEvent, handled with Play Core's review internals in
// CheckoutEffectHandler.2.kt) and the state's isLoading (another CheckoutViewState version). The order's report to
// Galvenor stands in CreateOrderSuspendLambda.kt.

import app.checkout.CheckoutViewModel
import checkoutui.ErrorEvent

internal suspend fun createOrder(owner: CheckoutViewModel, params: CheckoutParams) {
	if (order != null) {
		if (!order.requiresPayment) {
			owner.postEffect(ErrorEvent)
		}
	}
	viewState.isLoading = false
}
