/*
 * Maps the JSON productType string to a constant; under Gson, a string matching neither constant
 * parses to null.
 */
package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ProductType(val value: String) {
    @SerializedName("BUNDLE") BUNDLE("BUNDLE"),
    @SerializedName("PRODUCT") PRODUCT("PRODUCT"),
}
