package ru.zenvenix.data.network.response.catalog

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * amount is nullable, so a missing count is not the same as zero.
 */
@Keep
data class FilterValueResponse(
        @field:JsonFieldName("amount")
        val amount: Int?,
        @field:JsonFieldName("name")
        val name: String?,
        @field:JsonFieldName("selected")
        val selected: Boolean?)
