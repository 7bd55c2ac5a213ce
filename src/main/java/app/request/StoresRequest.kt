/*
 * Body of a stores search, serialized by Gson: filter flags, the requested products, and an
 * optional client position and search address.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class StoresRequest(
    @SerializedName("filters")
    val filters: FilterRequest,
    @SerializedName("products")
    val products: List<ProductRequest2>,
    @SerializedName("clientPosition")
    val clientPosition: ClientPosition?,
    @SerializedName("searchAddress")
    val searchAddress: String?
) {
    /**
     * Prints searchAddress under the label address.
     */
    override fun toString(): String =
        "StoresRequest(filters=$filters, products=$products, clientPosition=$clientPosition, address=$searchAddress)"
}
