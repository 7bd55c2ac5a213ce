/*
 * Gson model of the public configuration, holding one nullable flag that says whether the banners
 * carousel is shown.
 */
package ru.zenvenix.data.network.response.configuration

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PublicConfigResponse(
    @field:SerializedName("showBannersCarousel")
    val showBannersCarousel: Boolean?,
)
