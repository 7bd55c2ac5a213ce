/*
 * Page number and total from a paged JSON reply, read as Long and null when absent.
 */
package ru.zenvenix.feature.promotions.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaginationResponse(
    @SerializedName("page")
    val page: Long?,
    @SerializedName("total")
    val total: Long?,
)
