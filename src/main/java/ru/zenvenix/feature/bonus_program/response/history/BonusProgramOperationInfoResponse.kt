/*
 * One history operation: icon, description, date as a string and the bonus amount as a Double, all
 * declared non-null.
 */
package ru.zenvenix.feature.bonus_program.response.history

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BonusProgramOperationInfoResponse(
    @SerializedName("icon") val icon: String,
    @SerializedName("description") val description: String,
    @SerializedName("date") val date: String,
    @SerializedName("bonuses") val bonuses: Double,
)
