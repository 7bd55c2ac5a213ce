/*
 * Lists the order status codes; each constant repeats its JSON string in @SerializedName, which
 * Gson parses by, and in value for code needing the raw string.
 */
package ru.zenvenix.data.network.response.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class OrderStatusResponse(val value: String) {

    @SerializedName("WAITING_RESERVATION")
    WAITING_RESERVATION("WAITING_RESERVATION"),

    @SerializedName("RESERVED")
    RESERVED("RESERVED"),

    @SerializedName("READY")
    READY("READY"),

    @SerializedName("DELIVERING")
    DELIVERING("DELIVERING"),

    @SerializedName("COMPLETED")
    COMPLETED("COMPLETED"),

    @SerializedName("CHECKED_VALID")
    CHECKED_VALID("CHECKED_VALID"),

    /**
     * The constant is spelled CANCELLED, but its JSON name and value both use CANCELED with one L.
     */
    @SerializedName("CANCELED")
    CANCELLED("CANCELED"),

    @SerializedName("NEED_CONFIRMED")
    NEED_CONFIRMED("NEED_CONFIRMED"),

    @SerializedName("AUCTION_PARTNERS")
    AUCTION_PARTNERS("AUCTION_PARTNERS")
}
