/*
 * Holds the active bonus amount as a Double and its expiry as an unparsed string.
 */
package ru.zenvenix.data.network.response.bonus_program.main

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BonusProgramActiveBonusResponse(
    @SerializedName("count") val count: Double?,
    @SerializedName("expire") val expire: String?,
)
