/*
 * Maps a home-screen JSON block with a date range, an HTML description, an icon, an image and one
 * product in the shared product response type.
 */
package ru.zenvenix.data.network.response.home_screen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.common.ProductResponse

@Keep
data class FenneLioResponse(
    @field:SerializedName("dateFrom")
    val dateFrom: String?,
    @field:SerializedName("dateTo")
    val dateTo: String?,
    @field:SerializedName("descriptionHTML")
    val descriptionHTML: String?,
    @field:SerializedName("icon")
    val icon: String?,
    @field:SerializedName("image")
    val image: String?,
    @field:SerializedName("product")
    val product: ProductResponse?
)
