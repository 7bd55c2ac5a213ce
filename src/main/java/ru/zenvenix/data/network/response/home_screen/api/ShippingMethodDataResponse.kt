package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import md.b_2
import ru.zenvenix.data.network.response.cities.RegionResponse
import ru.zenvenix.data.network.response.stores.LocationResponse

@Keep
data class ShippingMethodDataResponse(
    @b_2("appearance")
    val appearance: ShippingMethodAppearanceResponse?,
    @b_2("deliveryPoints")
    val deliveryPoints: List<DeliveryPointResponse>?,
    @b_2("regionId")
    val regionId: String?,
    @b_2("shippingMethod")
    val shippingMethod: ShippingMethodResponse?,
    @b_2("storeAddress")
    val storeAddress: String?,
    @b_2("storeId")
    val storeId: String?,
    @b_2("storeName")
    val storeName: String?,
    @b_2("storePartnerIcon")
    val storePartnerIcon: String?,
    @b_2("storePoint")
    val storePoint: LocationResponse?,
    @b_2("storeRegion")
    val storeRegion: RegionResponse?
)
