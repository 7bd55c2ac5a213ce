package ru.zenvenix.data.network.response.bonus_program.history

import androidx.annotation.Keep
import e9.b_2

/**
 * Both fields are nullable, so page and total may be absent together or separately.
 */
@Keep
data class BonusProgramHistoryPageResponse(
    @b_2("page") val page: Int?,
    @b_2("total") val total: Int?
)
