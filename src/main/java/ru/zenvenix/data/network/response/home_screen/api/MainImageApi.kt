/*
 * Pairs an image name with its size-variant links, which Gson reads from the JSON key links.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MainImageApi(
    @SerializedName("links")
    val linksApi: LinksApi,
    @SerializedName("name")
    val name: String,
)
