/*
 * Holds favourite-product and active-order counts; the JSON keys start with capitals, unlike the
 * property names.
 */
package ru.zenvenix.data.network.response.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileCountersResponse(
    @SerializedName("FavoriteProductsCount") val favoriteProductsCount: Int?,
    @SerializedName("ActiveOrdersCount") val activeOrdersCount: Int?,
)
