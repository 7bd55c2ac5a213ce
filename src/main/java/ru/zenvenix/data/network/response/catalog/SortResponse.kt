/*
 * Describes one sort option with its key, display text, a desc flag and a selected flag, each left
 * null when absent from the JSON.
 */
package ru.zenvenix.data.network.response.catalog

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SortResponse(
        @field:SerializedName("desc")
        val desc: Boolean?,
        @field:SerializedName("key")
        val key: String?,
        @field:SerializedName("selected")
        val selected: Boolean?,
        @field:SerializedName("text")
        val text: String?)
