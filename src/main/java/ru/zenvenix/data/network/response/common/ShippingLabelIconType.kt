package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import md.JsonFieldName

@Keep
enum class ShippingLabelIconType(val value: String){
    @JsonFieldName("PICKUP") PICKUP("PICKUP"),
    @JsonFieldName("DELIVERY") DELIVERY("DELIVERY")
}
