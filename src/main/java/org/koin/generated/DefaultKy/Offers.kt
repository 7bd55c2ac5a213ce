/*
 * A serializable wrapper for an offers list; a missing field decodes to null.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class Offers(
    val offers: List<OfferDto>? = null
)
