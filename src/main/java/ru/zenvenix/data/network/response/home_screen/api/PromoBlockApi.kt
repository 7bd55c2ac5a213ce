package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class PromoBlockApi(

    @SerializedName("banners")
    val bannerApis: List<BannerApi>,

    @SerializedName("bannersType")
    val bannersType: String,

    @SerializedName("priority")
    val priority: Int,

    @SerializedName("title")
    val title: String,
)
