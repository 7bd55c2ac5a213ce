/*
 * Wraps the nullable method object that lists payment types for each delivery mode.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentResponse(
    @field:SerializedName("method")
    val method: PaymentMethodResponse?
)
