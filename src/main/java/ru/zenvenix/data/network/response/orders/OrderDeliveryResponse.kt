package ru.zenvenix.data.network.response.orders

import androidx.annotation.Keep
import serialization.JsonFieldName
import ru.zenvenix.data.network.response.cart.TimeSlotResponse
import ru.zenvenix.data.network.response.stores.StoreResponse

/**
 * Every field is nullable; time and storeExpire stay raw strings, unparsed here. Store and
 * timeSlot reuse the stores and cart types.
 */
@Keep
data class OrderDeliveryResponse(
    @JsonFieldName("method")
    val method: OrderDeliveryMethodResponse?,

    @JsonFieldName("address")
    val address: String?,

    @JsonFieldName("time")
    val time: String?,

    @JsonFieldName("store")
    val store: StoreResponse?,

    @JsonFieldName("storeExpire")
    val storeExpire: String?,

    @JsonFieldName("canProlongate")
    val canProlongate: Boolean?,

    @JsonFieldName("timeSlot")
    val timeSlot: TimeSlotResponse?
)
