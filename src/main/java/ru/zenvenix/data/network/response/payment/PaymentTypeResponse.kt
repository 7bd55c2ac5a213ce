/*
 * Enum of payment types that Gson maps from JSON strings via @SerializedName; value repeats each
 * constant's text.
 */
package ru.zenvenix.data.network.response.payment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class PaymentTypeResponse(val value: String) {
    /**
     * Gson reads a string matching no constant as null.
     */
    @SerializedName("UPON_RECEIPT")
    UPON_RECEIPT("UPON_RECEIPT"),

    @SerializedName("ONLINE")
    ONLINE("ONLINE");

}
