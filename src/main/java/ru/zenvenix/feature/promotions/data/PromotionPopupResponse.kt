/*
 * Title and text of a promotion popup, each mapped by Gson and nullable.
 */
package ru.zenvenix.feature.promotions.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromotionPopupResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String?,
)
