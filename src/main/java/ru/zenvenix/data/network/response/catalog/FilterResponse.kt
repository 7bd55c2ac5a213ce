/*
 * Holds one filter option with a code, display text and a selected flag, each left null when its
 * key is missing.
 */
package ru.zenvenix.data.network.response.catalog

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FilterResponse(
        @field:SerializedName("code")
        val code: String?,
        @field:SerializedName("text")
        val text: String?,
        @field:SerializedName("selected")
        val selected: Boolean?)
