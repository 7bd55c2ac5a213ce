package ru.zenvenix.feature.bonus_program.response.history

import androidx.annotation.Keep
import md.b_2

/**
 * Both counters are nullable, so callers must choose defaults themselves.
 */
@Keep
data class BonusProgramHistoryPageResponse(
    @b_2("page") val page: Int?,
    @b_2("total") val total: Int?
)
