/*
 * One entry of the history's operations list, with icon, description and date as text and bonuses
 * as a Double.
 */
package ru.zenvenix.data.network.response.bonus_program.history

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BonusProgramOperationInfoResponse(
    @SerializedName("icon") val icon: String,
    @SerializedName("description") val description: String,
    @SerializedName("date") val date: String,
    @SerializedName("bonuses") val bonuses: Double
)
