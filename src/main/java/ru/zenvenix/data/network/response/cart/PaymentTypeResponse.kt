/*
 * Enum of payment types; @SerializedName lets Gson read and write each constant by the same string
 * that value holds.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class PaymentTypeResponse(val value: String) {
    @SerializedName("UPON_RECEIPT")
    UPON_RECEIPT("UPON_RECEIPT"),

    @SerializedName("ONLINE")
    ONLINE("ONLINE")
}
