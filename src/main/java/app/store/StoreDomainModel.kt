/*
 * Immutable data for one store, with its location, partner details, contact data, favourite flag
 * and products. Being a data class, it compares and copies by all fields.
 */
package app.store

import product.model.ProductDomainModel
import ru.zenvenix.data.network.response.stores.SubwayResponse

data class StoreDomainModel(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val partner: String?,
    val address: String?,
    val workHours: String?,
    val phone: String?,
    val subway: SubwayResponse?,
    val distance: Double?,
    val isFavorite: Boolean,
    val products: List<ProductDomainModel>,
    val partnerIcon: String?,
    val partnerName: String?,
)
