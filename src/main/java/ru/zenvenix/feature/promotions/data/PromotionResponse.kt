/*
 * One promotion as Gson reads it; every field is nullable, so callers must handle any key the
 * server leaves out.
 */
package ru.zenvenix.feature.promotions.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * startDate and endDate stay unparsed strings and productIds is a plain list, so no format is
 * checked at this level.
 */
@Keep
data class PromotionResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("advertising")
    val advertising: AdvertisingResponse?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("endDate")
    val endDate: String?,
    @SerializedName("productIds")
    val productIds: List<String>?,
    @SerializedName("promocode")
    val promocode: String?,
)
