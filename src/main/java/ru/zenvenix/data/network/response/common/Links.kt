package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import serialization.JsonFieldName

/**
 * Property names copy the JSON keys exactly. Each size key has a separate _RETINA counterpart, and
 * any of them may be null.
 */
@Keep
data class Links(
    @field:JsonFieldName("L")
    val L: String?,
    @field:JsonFieldName("L_RETINA")
    val L_RETINA: String?,
    @field:JsonFieldName("M")
    val M: String?,
    @field:JsonFieldName("M_RETINA")
    val M_RETINA: String?,
    @field:JsonFieldName("ORIGINAL")
    val ORIGINAL: String?,
    @field:JsonFieldName("S")
    val S: String?,
    @field:JsonFieldName("S_RETINA")
    val S_RETINA: String?,
    @field:JsonFieldName("XS")
    val XS: String?,
    @field:JsonFieldName("XS_RETINA")
    val XS_RETINA: String?
)
