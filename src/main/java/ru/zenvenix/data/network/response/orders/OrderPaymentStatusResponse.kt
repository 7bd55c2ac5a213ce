/*
 * Payment status of an order, read by Gson from the strings PAID and NOT_PAID.
 */
package ru.zenvenix.data.network.response.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The value property holds the same string as each constant's serialized name.
 */
@Keep
enum class OrderPaymentStatusResponse(val value: String) {
    // Оплачен
    @SerializedName("PAID")
    PAID("PAID"),

    // Не оплачен
    @SerializedName("NOT_PAID")
    NOT_PAID("NOT_PAID")
}
