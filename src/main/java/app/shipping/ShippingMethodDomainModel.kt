package app.shipping

import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodDataBody
import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodResponse
import ru.zenvenix.domain.shipping_method.RegionDomainModel

/**
 * Доменная модель метода доставки и точек доставки.
 */
data class ShippingMethodDomainModel(
    val regionId: String,
    val storeId: String?,
    val storeAddress: String?,
    val deliveryPoints: List<DeliveryPointDomainModel>,
    val shippingMethod: ShippingMethodResponse,
    val appearance: ShippingMethodAppearanceDomainModel,
    val region: RegionDomainModel?
) {
    /**
     * Преобразует доменную модель в тело [ShippingMethodDataBody].
     */
    fun toBody() = ShippingMethodDataBody(
        deliveryPoints = deliveryPoints.map { it.toBody() },
        regionId = regionId,
        shippingMethod = shippingMethod,
        storeId = storeId
    )
}
