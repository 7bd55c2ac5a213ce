/*
 * Electronic receipt settings: an enabled flag and an email address, both nullable.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EReceipt(
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("email")
    val email: String?,
)
