package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import md.b_2
import ru.zenvenix.data.network.response.common.ProductResponse

/**
 * Keep holds this class through shrinking. Every field is nullable, even id; distance is a Double,
 * while address, workHours and phone stay plain strings.
 */
@Keep
data class StoreResponse(
    @b_2("id") val id: String?,
    @b_2("address") val address: String?,
    @b_2("allAvailable") val allAvailable: Boolean?,
    @b_2("isFavorite") val isFavorite: Boolean?,
    @b_2("location") val location: LocationResponse?,
    @b_2("products") val products: List<ProductResponse>?,
    @b_2("partner") val partner: String?,
    @b_2("workHours") val workHours: String?,
    @b_2("phone") val phone: String?,
    @b_2("subway") val subway: SubwayResponse?,
    @b_2("distance") val distance: Double?,
    @b_2("name") val name: String?,
    @b_2("partnerIcon") val partnerIcon: String?
)
