/*
 * Carries the one token field Gson reads from the reply; a missing key leaves it null.
 */
package ru.zenvenix.data.network.response.integrity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IntegrityVerifyResponse(
    @SerializedName("token")
    val token: String?,
)
