/*
 * Request body that nests a PointBody coordinate pair under JSON key "point".
 */
package ru.zenvenix.data.network.request.stores

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BestBody(
    @SerializedName("point") val point: PointBody
)
