/*
 * One banner read by Gson: image and url stay raw strings, and advertising holds the nested
 * AdvertisingResponse or null.
 */
package ru.zenvenix.feature.promotions.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BannerResponse(
    @SerializedName("advertising")
    val advertising: AdvertisingResponse?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("url")
    val url: String?,
)
