/*
 * Pairs a nonce with its hash as Gson reads them; each is null when its key is missing.
 */
package ru.zenvenix.data.network.response.integrity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NonceResponse(
    @SerializedName("hash")
    val hash: String?,
    @SerializedName("nonce")
    val nonce: String?,
)
