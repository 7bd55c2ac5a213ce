package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import serialization.JsonFieldName

/**
 * Both links and name may be null, so check before reading sizes.
 */
@Keep
data class MainImage(
    @field:JsonFieldName("links")
    val links: Links?,
    @field:JsonFieldName("name")
    val name: String?
)
