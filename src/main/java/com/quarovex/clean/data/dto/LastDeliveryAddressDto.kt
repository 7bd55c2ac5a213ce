/*
 * Last delivery address read by Gson; every part, from street to floor, is a nullable string, so
 * missing keys stay null.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

data class LastDeliveryAddressDto(
	@SerializedName("street") val street: String?,
	@SerializedName("house") val house: String?,
	@SerializedName("apartment") val apartment: String?,
	@SerializedName("entrance") val entrance: String?,
	@SerializedName("floor") val floor: String?
)
