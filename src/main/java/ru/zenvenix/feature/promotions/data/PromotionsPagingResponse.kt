/*
 * One page of promotions plus its PaginationResponse; both parts are null when the reply omits
 * them.
 */
package ru.zenvenix.feature.promotions.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromotionsPagingResponse(
    @SerializedName("pagination")
    val pagination: PaginationResponse?,
    @SerializedName("promotions")
    val promotions: List<PromotionResponse>?,
)
