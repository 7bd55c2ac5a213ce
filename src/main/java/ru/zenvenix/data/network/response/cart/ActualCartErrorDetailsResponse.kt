/*
 * Holds the details of a cart error as nullable Gson-mapped fields: a nested cart, plus title,
 * message and button texts.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ActualCartErrorDetailsResponse(
    @SerializedName("actualCart")
    val actualCart: CartResponse?,
    @SerializedName("buttonText")
    val buttonText: String?,
    @SerializedName("messageText")
    val messageText: String?,
    @SerializedName("titleText")
    val titleText: String?,
)
