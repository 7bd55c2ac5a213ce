package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * One offer of the offers response: its communication id, template id and weight (the fields an
 * ELKOfferMedium carries under the same names). Every field may be missing.
 */
@Serializable
data class OfferDto(
    val commId: String? = null,
    val templateId: String? = null,
    val weight: Float? = null
)
