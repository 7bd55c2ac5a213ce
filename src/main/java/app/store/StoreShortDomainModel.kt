/*
 * Compact store data with all fields required and non-null.
 */
package app.store

data class StoreShortDomainModel(
    val address: String,
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val partnerIcon: String,
)
