/*
 * Holds an id and name pair for each entry of the catalog's "children" array.
 */
package ru.zenvenix.data.network.response.catalog

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChildrenResponse(
        @field:SerializedName("id")
        val id: String?,
        @field:SerializedName("name")
        val name: String?)
