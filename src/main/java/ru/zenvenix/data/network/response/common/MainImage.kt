/*
 * Pairs an image name with its Links set of URLs, and either one is null when absent.
 */
package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MainImage(
    @field:SerializedName("links")
    val links: Links?,
    @field:SerializedName("name")
    val name: String?
)
