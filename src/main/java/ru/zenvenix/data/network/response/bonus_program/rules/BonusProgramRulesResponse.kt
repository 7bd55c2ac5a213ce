package ru.zenvenix.data.network.response.bonus_program.rules

import androidx.annotation.Keep
import e9.b_2
import ru.zenvenix.data.network.response.common.FAQResponse

/**
 * The rules list may be null as well as empty, and callers must handle both.
 */
@Keep
data class BonusProgramRulesResponse(
    @b_2("rules")
    val rules: List<FAQResponse>?
)
