/*
 * Gson-parsed list of short store entries, null when the key is missing.
 */
package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StoreListResponse(
    @SerializedName("stores") val stores: List<StoreShortResponse>?
)
