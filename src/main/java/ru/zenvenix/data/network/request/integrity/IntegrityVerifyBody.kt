/*
 * Request body holding a nullable token, sent as JSON key "integrityToken".
 */
package ru.zenvenix.data.network.request.integrity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IntegrityVerifyBody(
    @SerializedName("integrityToken") val integrityToken: String?
)
