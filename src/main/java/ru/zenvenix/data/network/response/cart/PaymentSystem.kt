/*
 * Gson model of a card's payment system, holding an icon string and a name, both nullable.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentSystem(
    @field:SerializedName("icon")
    val icon: String?,

    @field:SerializedName("name")
    val name: String?,
)
