/*
 * Pairs a delivery-possibility code with its display text for the product model.
 */
package product.model

import ru.zenvenix.domain.product.DeliveryPossibleCodeResponse

data class DeliveryPossibleDomainModel(
    val code: DeliveryPossibleCodeResponse,
    val text: String
)
