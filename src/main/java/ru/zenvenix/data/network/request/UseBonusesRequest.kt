package ru.zenvenix.data.network.request

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * writeOff is a non-null Boolean, so it has no unset state.
 */
@Keep
data class UseBonusesRequest(
    @field:JsonFieldName("writeOff")
    val writeOff: Boolean
)
