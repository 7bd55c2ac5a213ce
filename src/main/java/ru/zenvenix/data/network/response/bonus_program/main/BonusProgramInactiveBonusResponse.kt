/*
 * Holds a pending bonus amount and the string for when it becomes available, both nullable.
 */
package ru.zenvenix.data.network.response.bonus_program.main

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BonusProgramInactiveBonusResponse(
    @SerializedName("count") val count: Double?,
    @SerializedName("availableFrom") val availableFrom: String?,
)
