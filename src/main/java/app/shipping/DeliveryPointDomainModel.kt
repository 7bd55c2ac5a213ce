package app.shipping

import ru.zenvenix.data.network.response.home_screen.api.DeliveryPointBody
import ru.zenvenix.domain.shipping_method.RegionDomainModel

/**
 * Доменная модель точки (адреса) доставки.
 */
data class DeliveryPointDomainModel(
    val region: RegionDomainModel,
    val address: String,
    val cordsAddress: String,
    val entrance: String?,
    val entryCode: String?,
    val floor: String?,
    val apartment: String?,
    val latitude: Double,
    val longitude: Double,
    val active: Boolean,
) {
    /**
     * Преобразует доменную модель в тело [DeliveryPointBody].
     */
    fun toBody() = DeliveryPointBody(
        active = active,
        address = address,
        apartment = apartment,
        entryCode = entryCode,
        cordsAddress = cordsAddress,
        entrance = entrance,
        floor = floor,
        latitude = latitude,
        longitude = longitude,
        regionId = region.id
    )
}
