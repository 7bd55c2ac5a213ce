package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import md.b_2

/**
 * Pairs an image name with its size-variant links; both are required.
 */
@Keep
data class MainImageApi(
    @b_2("links")
    val linksApi: LinksApi,
    @b_2("name")
    val name: String,
)
