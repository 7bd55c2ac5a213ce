/*
 * Request body with a single flag, sent as "writeOff" in the JSON.
 */
package ru.zenvenix.data.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UseBonusesRequest(
    @field:SerializedName("writeOff")
    val writeOff: Boolean
)
