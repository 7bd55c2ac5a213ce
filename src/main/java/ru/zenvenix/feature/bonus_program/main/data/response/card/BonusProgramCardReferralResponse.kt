package ru.zenvenix.feature.bonus_program.main.data.response.card

import androidx.annotation.Keep
import md.b_2

/**
 * The property card carries the "title" string rather than "card".
 */
@Keep
data class BonusProgramCardReferralResponse(
    @b_2("title")
    val card: String?,
    @b_2("promocode")
    val promocode: String?,
    @b_2("shareText")
    val shareText: String?,
)
