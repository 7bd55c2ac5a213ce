/*
 * Maps the cart's bonus block: balance and canWriteOff as nullable doubles, and writeOff as a
 * nullable flag.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CartBonusesResponse(
    @SerializedName("balance")
    val balance: Double?,
    @SerializedName("canWriteOff")
    val canWriteOff: Double?,
    @SerializedName("writeOff")
    val writeOff: Boolean?,
)
