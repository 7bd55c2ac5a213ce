/*
 * Maps one cart time slot from JSON through Gson; each field is nullable, so a key missing from
 * the response simply stays null.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimeSlotResponse(
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("timeZone") val timeZone: String?,
    @field:SerializedName("start") val start: String?,
    @field:SerializedName("end") val end: String?,
    @field:SerializedName("storeId") val storeId: String?,
    @field:SerializedName("storeInn") val storeInn: String?,
    @field:SerializedName("storeName") val storeName: String?,
    @field:SerializedName("price") val price: Double?,
    @field:SerializedName("carrier") val carrier: String?,
    @field:SerializedName("isSelected") val isSelected: Boolean?
)
