/*
 * Holds one value of a facet attribute: its name, an amount count and whether it is selected.
 */
package ru.zenvenix.data.network.response.catalog

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FilterValueResponse(
        @field:SerializedName("amount")
        val amount: Int?,
        @field:SerializedName("name")
        val name: String?,
        @field:SerializedName("selected")
        val selected: Boolean?)
