package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a response without them still decodes. Each section element is
 * decoded by UiItemSerializer.
 */
@Serializable
data class RootELKResponse(
    val partnerProperty: PartnerProperty? = null,
    val sections: List<@Serializable(with = UiItemSerializer::class) Any>? = null,
)
