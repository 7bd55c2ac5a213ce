package ru.zenvenix.data.network.response.bonus_program.levels

import androidx.annotation.Keep
import e9.b_2

@Keep
class BonusProgramLevelsResponse(
    @b_2("levels") val levels: List<BonusProgramLevelResponse>?,
    @b_2("footnotes") val footnote: List<String>?,
)
