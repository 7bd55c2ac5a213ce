/*
 * Top-level banner payload: a list of BannerResponse and a duration in seconds, each null when
 * absent.
 */
package ru.zenvenix.feature.promotions.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BannersResponse(
    @SerializedName("banners")
    val banners: List<BannerResponse>?,
    @SerializedName("showDurationSeconds")
    val showDurationSeconds: Int?,
)
