package ru.zenvenix.ui.main.checkout

import analytics.TargetEvent
import app.domain.checkout.CheckoutDomainModel
import app.checkout.CheckoutLambda
import app.checkout.CheckoutViewModel
import app.checkout.CheckoutViewState
import app.checkout.OpenWebViewAction
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.models.operation.DateOnly
import cloud.galvenor.mobile_sdk.models.operation.Ids
import cloud.galvenor.mobile_sdk.models.operation.Sex
import cloud.galvenor.mobile_sdk.models.operation.request.CustomerRequest
import cloud.galvenor.mobile_sdk.models.operation.request.LineRequest
import cloud.galvenor.mobile_sdk.models.operation.request.OperationBodyRequest
import cloud.galvenor.mobile_sdk.models.operation.request.OrderRequest
import cloud.galvenor.mobile_sdk.models.operation.request.ProductRequest
import app.net.AppConfig
import app.date.format.DateFormatter
import analytics.ecommerce.EventDispatcher
import logging.AppLogger
import app.orders.OrderDomainModel
import app.profile.Gender
import analytics.galvenor.GalvenorTracker
import product.model.ProductDomainModel
import java.nio.charset.StandardCharsets
import java.time.Instant
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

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

		val tracker = owner.galvenorTracker
		AppLogger.tag("GALVENOR_TAG")
		AppLogger.debug("eventCreateOrder $order")
		// The signed-in user's profile (the tracker's user state).
		val profile = tracker.userStateSource.state.value
		val system = GalvenorTracker.EXTERNAL_WEBSITE_ID_KEY
		val ticketProfile = tracker.userStateSource.state.value
		// A null phone is written into the ticket payload as the text "null".
		val ticketPhone = ticketProfile?.phone
		val timestamp = DateFormatter.DATE_TIME_FORMATTER.format(Instant.now())

		// Authentication ticket: hex of the payload, then hex of its HMAC-SHA512 signature
		val ticketData = "ExternalIdentityAuthentication|$system|$ticketPhone|$timestamp"
		val charset = StandardCharsets.UTF_8
		// Each byte becomes two lowercase hex digits, with negative bytes taken as unsigned, e.g.
		// 10 -> "0a" and -1 -> "ff".
		val dataHex = ticketData.toByteArray(charset).joinToString("") { "%02x".format(it) }
		val keyBytes = AppConfig.current.galveNorKey.toByteArray(charset)
		val dataBytes = ticketData.toByteArray(charset)
		// HMAC-SHA512 yields 64 bytes, so the signature part is always 128 hex characters.
		val mac = Mac.getInstance("HmacSHA512")
		mac.init(SecretKeySpec(keyBytes, "HmacSHA512"))
		val signature = mac.doFinal(dataBytes)
		val ticket = "$dataHex|" + signature.joinToString("") { "%02x".format(it) }

		val phone = profile?.phone
		val email = profile?.email
		val customerIds = Ids(system to profile?.phone)
		val birthDate = profile?.birthDate?.let { DateFormatter.parseDateToMillis(it) }?.let { DateOnly(it) }
		// Any gender other than MALE is sent as FEMALE. A missing profile or gender sends null.
		val sex = profile?.gender?.let { if (it == Gender.MALE) Sex.MALE else Sex.FEMALE }
		val name = profile?.firstName
		val customer = CustomerRequest(
			ticket, null, birthDate, sex, null, null, name, null, null, email, phone,
			customerIds, null, null
		)

		// One CreateAuthorizedOrder operation is sent per sub-order, all sharing the same customer
		// and ticket.
		for (orderItem in order.orders.map { it as OrderDomainModel }) {
			// The order id's system is the tracker's one key no other operation uses (a guess).
			val orderIds = Ids(GalvenorTracker.WEBSITE_ID_KEY to orderItem.orderId)
			val total = orderItem.totals.price
			val lines = orderItem.items.map { it as ProductDomainModel }.map { product ->
				// The price is its base, the one price a product always has; the crossed one is the old price.
				val linePrice = product.price?.base ?: Double.NaN
				val quantity = product.amount ?: 0
				val basePrice = product.price?.base ?: Double.NaN
				val productIds = Ids(GalvenorTracker.WEBSITE_KEY to product.id)
				LineRequest(
					linePrice, quantity, null, null, null, basePrice, null, null, null,
					ProductRequest(productIds)
				)
			}
			val orderRequest = OrderRequest(
				orderIds, null, total.delivery, null, null, total.actual, null, lines,
				profile?.email, profile?.phone
			)
			Galvenor.executeAsyncOperation(
				tracker.context,
				"MobileApp.CreateAuthorizedOrder",
				OperationBodyRequest(
					null, null, null, null, customer, orderRequest, null, null, null, null,
					null, null, null, null
				)
			)
		}
	}
	// Runs whether or not an order was returned, so loading always ends.
	owner.setViewState(viewState)
}
