package ru.zenvenix.data.network.response.bonus_program.history

import androidx.annotation.Keep
import e9.b_2

/**
 * Unlike the enclosing history response, every field here is non-null, and bonuses is fractional.
 */
@Keep
data class BonusProgramOperationInfoResponse(
    @b_2("icon") val icon: String,
    @b_2("description") val description: String,
    @b_2("date") val date: String,
    @b_2("bonuses") val bonuses: Double
)
