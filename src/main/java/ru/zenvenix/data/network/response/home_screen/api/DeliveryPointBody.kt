/*
 * Delivery point body serialized with kotlinx.serialization, not Gson; coordinates and regionId
 * are required, and apartment-style fields default to null.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DeliveryPointBody(
    val active: Boolean,
    val address: String?,
    val apartment: String? = null,
    val entryCode: String? = null,
    val cordsAddress: String?,
    val entrance: String? = null,
    val floor: String? = null,
    val latitude: Double,
    val longitude: Double,
    val regionId: String
)
