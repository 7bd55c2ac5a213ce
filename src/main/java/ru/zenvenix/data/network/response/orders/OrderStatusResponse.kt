package ru.zenvenix.data.network.response.orders

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
enum class OrderStatusResponse(val value: String) {

    @JsonFieldName("WAITING_RESERVATION")
    WAITING_RESERVATION("WAITING_RESERVATION"),

    @JsonFieldName("RESERVED")
    RESERVED("RESERVED"),

    @JsonFieldName("READY")
    READY("READY"),

    @JsonFieldName("DELIVERING")
    DELIVERING("DELIVERING"),

    @JsonFieldName("COMPLETED")
    COMPLETED("COMPLETED"),

    @JsonFieldName("CHECKED_VALID")
    CHECKED_VALID("CHECKED_VALID"),

    /**
     * The JSON key and value spell CANCELED with one L. Only the constant name has two, so match
     * on value, not name.
     */
    @JsonFieldName("CANCELED")
    CANCELLED("CANCELED"),

    @JsonFieldName("NEED_CONFIRMED")
    NEED_CONFIRMED("NEED_CONFIRMED"),

    @JsonFieldName("AUCTION_PARTNERS")
    AUCTION_PARTNERS("AUCTION_PARTNERS")
}
