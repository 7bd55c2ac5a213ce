/*
 * Groups an order status code with its title, icon and color; a code string matching no constant
 * parses to a null code instead of failing.
 */
package ru.zenvenix.data.network.response.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderStatusDetailsResponse(
    @SerializedName("code")
    val code: OrderStatusResponse?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("icon")
    val icon: String?,

    @SerializedName("color")
    val color: OrderStatusColorResponse?
)
