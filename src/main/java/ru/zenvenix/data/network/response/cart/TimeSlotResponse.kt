package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import md.b_2

@Keep
data class TimeSlotResponse(
    @field:b_2("id") val id: String?,
    @field:b_2("title") val title: String?,
    @field:b_2("timeZone") val timeZone: String?,
    @field:b_2("start") val start: String?,
    @field:b_2("end") val end: String?,
    @field:b_2("storeId") val storeId: String?,
    @field:b_2("storeInn") val storeInn: String?,
    @field:b_2("storeName") val storeName: String?,
    @field:b_2("price") val price: Double?,
    @field:b_2("carrier") val carrier: String?,
    @field:b_2("isSelected") val isSelected: Boolean?
)
