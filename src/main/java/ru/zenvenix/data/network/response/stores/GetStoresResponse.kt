/*
 * Gson-parsed store search reply: full store entries plus the filter data sent with them.
 */
package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetStoresResponse(

    @SerializedName("stores") val stores: List<StoreResponse>?,
    @SerializedName("filters") val filters: StoresFilterResponse?,

    )
