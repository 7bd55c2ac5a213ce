/*
 * Page number and total count for a paged article response, both optional Longs.
 */
package ru.zenvenix.data.network.response.articles

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaginationResponse(
        @SerializedName("page")
        val page: Long?,
        @SerializedName("total")
        val total: Long?
)
