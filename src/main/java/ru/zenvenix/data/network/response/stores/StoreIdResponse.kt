/*
 * Gson-parsed reply carrying one nullable store id string.
 */
package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StoreIdResponse(
    @SerializedName("storeId") val storeId: String?
)
