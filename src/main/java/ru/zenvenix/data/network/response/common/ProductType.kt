package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import md.JsonFieldName

@Keep
enum class ProductType(val value: String) {
    @JsonFieldName("BUNDLE") BUNDLE("BUNDLE"),
    @JsonFieldName("PRODUCT") PRODUCT("PRODUCT"),
}
