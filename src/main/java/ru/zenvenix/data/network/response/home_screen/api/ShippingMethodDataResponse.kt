/*
 * Describes one shipping option as Gson reads it from JSON: the method type, how it is shown, its
 * delivery points, and the store and region it belongs to. Every property is nullable and bound to
 * a key by @SerializedName, so a key missing from the payload leaves that property null instead of
 * failing.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.cities.RegionResponse
import ru.zenvenix.data.network.response.stores.LocationResponse

@Keep
data class ShippingMethodDataResponse(
    @SerializedName("appearance")
    val appearance: ShippingMethodAppearanceResponse?,
    @SerializedName("deliveryPoints")
    val deliveryPoints: List<DeliveryPointResponse>?,
    @SerializedName("regionId")
    val regionId: String?,
    @SerializedName("shippingMethod")
    val shippingMethod: ShippingMethodResponse?,
    @SerializedName("storeAddress")
    val storeAddress: String?,
    @SerializedName("storeId")
    val storeId: String?,
    @SerializedName("storeName")
    val storeName: String?,
    @SerializedName("storePartnerIcon")
    val storePartnerIcon: String?,
    @SerializedName("storePoint")
    val storePoint: LocationResponse?,
    @SerializedName("storeRegion")
    val storeRegion: RegionResponse?
)
