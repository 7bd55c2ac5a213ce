/*
 * Gson model of a card's payment system, given as an icon string and a name.
 */
package ru.zenvenix.data.network.response.payment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentSystemResponse(
    @field:SerializedName("icon")
    val icon: String?,
    @field:SerializedName("name")
    val name: String?
)
