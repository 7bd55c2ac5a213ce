/*
 * Holds one checkout's values: delivery and payment types, an optional store, address, date and
 * time slot title, totals, orders, an express flag and a payment flag with an optional link.
 */
package app.domain.checkout

import app.orders.DeliveryType
import ru.zenvenix.data.network.response.payment.PaymentTypeResponse
import app.state4.DateValue
import app.store.StoreDomainModel
import app.totals.TotalsDomainModel

data class CheckoutDomainModel(
  val deliveryMethod: DeliveryType,
  val paymentMethod: PaymentTypeResponse,
  val store: StoreDomainModel?,
  val deliveryAddress: String?,
  val deliveryDate: DateValue?,
  val totals: TotalsDomainModel,
  val storeExpired: String?,
  val orders: ArrayList<*>,
  val requiresPayment: Boolean,
  val paymentLink: String?,
  val isExpress: Boolean,
  val timeSlotTitle: String?
)
