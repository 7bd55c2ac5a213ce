package ru.zenvenix.feature.bonus_program.response.history

import androidx.annotation.Keep
import md.b_2

/**
 * Unlike the other responses here, every field is non-null.
 */
@Keep
data class BonusProgramOperationInfoResponse(
    @b_2("icon") val icon: String,
    @b_2("description") val description: String,
    @b_2("date") val date: String,
    @b_2("bonuses") val bonuses: Double,
)
