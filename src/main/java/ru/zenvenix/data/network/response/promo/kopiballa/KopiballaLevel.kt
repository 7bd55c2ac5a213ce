package ru.zenvenix.data.network.response.promo.kopiballa

import androidx.annotation.Keep

import md.b_2

import ru.zenvenix.feature.bonus_program.response.common.BonusProgramProgressBarResponse

/**
 * The fields are non-null types, yet Gson leaves them null when a key is missing.
 */
@Keep
data class KopiballaLevel(
    @field:b_2("backgroundColor") val backgroundColor: String,
    @field:b_2("icon") val icon: String,
    @field:b_2("progressBar") val progressBar: BonusProgramProgressBarResponse,
    @field:b_2("text") val text: String,
    @field:b_2("textColor") val textColor: String
)
