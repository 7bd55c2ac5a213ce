/*
 * Sealed root for payment method variants such as new and saved cards.
 */
package app.payment

import ru.zenvenix.domain.payment.PaymentMethodDomainModel

sealed class PaymentMethod : PaymentMethodDomainModel()
