/*
 * Pairs a prescription-only code from the network response with its display text.
 */
package product.model

import ru.zenvenix.data.network.response.common.ByPrescriptionOnlyCodeResponse

data class ByPrescriptionOnlyDomainModel(
    val code: ByPrescriptionOnlyCodeResponse,
    val text: String
)
