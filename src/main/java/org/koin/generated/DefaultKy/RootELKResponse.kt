package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a response without them still decodes. Each section element is
 * an Item, decoded by its serializer.
 */
@Serializable
data class RootELKResponse(
    val partnerProperty: PartnerProperty? = null,
    val sections: List<Item>? = null,
)
