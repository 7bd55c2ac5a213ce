/*
 * Delivery part of an order as parsed by Gson: method, address, time, pickup store with its
 * expiry, prolongation flag and time slot.
 */
package ru.zenvenix.data.network.response.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.cart.TimeSlotResponse
import ru.zenvenix.data.network.response.stores.StoreResponse

/**
 * All fields are nullable because Gson leaves a field null when its key is missing; time and
 * storeExpire stay unparsed strings.
 */
@Keep
data class OrderDeliveryResponse(
    @SerializedName("method")
    val method: OrderDeliveryMethodResponse?,

    @SerializedName("address")
    val address: String?,

    @SerializedName("time")
    val time: String?,

    @SerializedName("store")
    val store: StoreResponse?,

    @SerializedName("storeExpire")
    val storeExpire: String?,

    @SerializedName("canProlongate")
    val canProlongate: Boolean?,

    @SerializedName("timeSlot")
    val timeSlot: TimeSlotResponse?
)
