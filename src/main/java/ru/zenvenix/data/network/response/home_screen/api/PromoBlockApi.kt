package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import md.b_2

@Keep
internal data class PromoBlockApi(

    @b_2("banners")
    val bannerApis: List<BannerApi>,

    @b_2("bannersType")
    val bannersType: String,

    @b_2("priority")
    val priority: Int,

    @b_2("title")
    val title: String,
)
