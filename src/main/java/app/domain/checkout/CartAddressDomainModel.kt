package app.domain.checkout

import ru.zenvenix.data.network.response.home_screen.api.DeliveryPointBody

/**
 * In toDeliveryPointBody, value serves as both poiId and address, entryCode becomes comment, and
 * entrance becomes doorPhone.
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
        isUserDeliveryPoint = true,
        poiId = value,
        apartment = apartment,
        comment = entryCode,
        address = value,
        doorPhone = entrance,
        floor = floor,
        lat = requireNotNull(latitude),
        lng = requireNotNull(longitude),
        provider = ""
    )
}
