/*
 * Carries the cart's delivery address and coordinates as a Gson body, with every field nullable,
 * so any part of the address may be left out.
 */
package checkout.delivery

import com.google.gson.annotations.SerializedName

data class CartDeliveryBody(
    @SerializedName("address") val address: String?,
    @SerializedName("entrance") val entrance: String?,
    @SerializedName("entryCode") val entryCode: String?,
    @SerializedName("apartment") val apartment: String?,
    @SerializedName("floor") val floor: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
)
