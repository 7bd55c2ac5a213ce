/*
 * Gson-parsed full store entry with address, partner name and icon, hours, phone, subway,
 * coordinates, distance, favourite flag and listed products. allAvailable comes from the server as
 * is; nothing here checks it against products.
 */
package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.common.ProductResponse

/**
 * Every field is nullable, so callers must handle absent keys themselves.
 */
@Keep
data class StoreResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("allAvailable") val allAvailable: Boolean?,
    @SerializedName("isFavorite") val isFavorite: Boolean?,
    @SerializedName("location") val location: LocationResponse?,
    @SerializedName("products") val products: List<ProductResponse>?,
    @SerializedName("partner") val partner: String?,
    @SerializedName("workHours") val workHours: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("subway") val subway: SubwayResponse?,
    @SerializedName("distance") val distance: Double?,
    @SerializedName("name") val name: String?,
    @SerializedName("partnerIcon") val partnerIcon: String?
)
