/*
 * Client coordinates serialized by Gson, where either value may be null.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class ClientPosition(
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
)
