/*
 * Plain request body sending one free-text string as JSON "userInput".
 */
package ru.zenvenix.data.network.request.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CancelOrderBody(
    @SerializedName("userInput") val userInput: String
)
