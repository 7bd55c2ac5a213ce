package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Balance is nullable, so a missing balance is null, not zero.
 */
@Keep
data class HomeBonusesResponse(
    @JsonFieldName("balance") val balance: Double?,
    @JsonFieldName("inactiveBgColor") val inactiveBgColor: String?
)
