package ru.zenvenix.data.network.response.profile

import androidx.annotation.Keep
import md.JsonFieldName

/**
 * Both fields are nullable, and balance is a Double, so it can hold fractional amounts.
 */
@Keep
data class ProfileBonusesResponse(
    @JsonFieldName("balance") val balance: Double?,
    @JsonFieldName("titleTextColor") val titleTextColor: String?,
)
