/*
 * Ad labelling nested in banners and promotions; Gson sets either field to null when its JSON key
 * is absent.
 */
package ru.zenvenix.feature.promotions.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdvertisingResponse(
    @SerializedName("advertiser")
    val advertiser: String?,
    @SerializedName("erid")
    val erid: String?,
)
