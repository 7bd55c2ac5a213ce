/*
 * Groups the pickup, delivery and unknown payment methods with an untyped card list.
 */
package app.payment

import ru.zenvenix.domain.payment.PaymentMethodDomainModel

data class PaymentDomainModel(val pickup: PaymentMethodDomainModel, val delivery: PaymentMethodDomainModel, val unknown: PaymentMethodDomainModel, val cards: List<*>)
