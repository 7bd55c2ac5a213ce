package ru.zenvenix.ui.main.checkout

// The rest of createOrder (this file is on out-of-build.txt): the lines whose classes or members are out of the
// build — the in-app review request (checkoutui.ErrorEvent, handled with Play Core's
// review internals), the state's isLoading (another CheckoutViewState version) and the order's report to Galvenor
// (GalvenorTracker.profileRepository/ticketGenerator, CUSTOMER_ID_SYSTEM, ORDER_ID_SYSTEM, PRODUCT_ID_SYSTEM,
// DateFormatter.formatter/parseMillis and AppConfig.galveNorKey exist nowhere).

import analytics.TargetEvent
import checkoutdomain.CheckoutState
import app.checkout.CheckoutViewModel
import app.checkout.CheckoutViewState
import checkoutui.ErrorEvent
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
import app.profile.Gender
import analytics.galvenor.GalvenorTracker
import java.nio.charset.StandardCharsets
import java.time.Instant
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal suspend fun createOrder(owner: CheckoutViewModel, params: CheckoutParams) {
	if (order != null) {
		if (!order.requiresPayment) {
			owner.postEffect(ErrorEvent)
		}

		val tracker = owner.galvenorTracker
		AppLogger.tag("GALVENOR_TAG")
		AppLogger.debug("eventCreateOrder $order")
		val profile = tracker.profileRepository.profile.value
		val system = GalvenorTracker.CUSTOMER_ID_SYSTEM
		val ticketProfile = tracker.ticketGenerator.profileRepository.profile.value
		// A null phone is written into the ticket payload as the text "null".
		val ticketPhone = ticketProfile?.phone
		val timestamp = DateFormatter.formatter.format(Instant.now())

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
		val birthDate = profile?.birthDate?.let { DateFormatter.parseMillis(it) }?.let { DateOnly(it) }
		// Any gender other than MALE is sent as FEMALE. A missing profile or gender sends null.
		val sex = profile?.gender?.let { if (it == Gender.MALE) Sex.MALE else Sex.FEMALE }
		val name = profile?.name
		val customer = CustomerRequest(
			ticket, null, birthDate, sex, null, null, name, null, null, email, phone,
			customerIds, null, null
		)

		// One CreateAuthorizedOrder operation is sent per sub-order, all sharing the same customer
		// and ticket.
		for (orderItem in order.orders) {
			val orderIds = Ids(GalvenorTracker.ORDER_ID_SYSTEM to orderItem.id)
			val total = orderItem.summary.total
			val lines = orderItem.items.map { product ->
				val linePrice = product.price?.finalPrice ?: product.price?.price ?: Double.NaN
				val quantity = product.quantity ?: 0
				val basePrice = product.price?.price ?: Double.NaN
				val productIds = Ids(GalvenorTracker.PRODUCT_ID_SYSTEM to product.id)
				LineRequest(
					linePrice, quantity, null, null, null, basePrice, null, null, null,
					ProductRequest(productIds)
				)
			}
			val orderRequest = OrderRequest(
				orderIds, null, total.deliveryPrice, null, null, total.totalPrice, null, lines,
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
	viewState.isLoading = false
}
