package app.domain.checkout

import ru.zenvenix.data.network.response.home_screen.api.DeliveryPointBody

/**
 * In toDeliveryPointBody, value serves as both cordsAddress and address, and the point is marked
 * active with no region.
 */
data class CartAddressDomainModel(
    val value: String,
    val id: String,
    val name: String?,
    val partnerIcon: String?,
    val apartment: String?,
    val entrance: String?,
    val entryCode: String?,
    val floor: String?,
    val latitude: Double?,
    val longitude: Double?
) {
    // Coordinates are required; a missing one throws "Required value was null."
    fun toDeliveryPointBody() = DeliveryPointBody(
        active = true,
        cordsAddress = value,
        apartment = apartment,
        entryCode = entryCode,
        address = value,
        entrance = entrance,
        floor = floor,
        latitude = requireNotNull(latitude),
        longitude = requireNotNull(longitude),
        regionId = ""
    )
}
