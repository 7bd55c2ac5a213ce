/*
 * Time slot entry listed under DeliverySlot, holding a nullable id and name.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimeSlot(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
)
