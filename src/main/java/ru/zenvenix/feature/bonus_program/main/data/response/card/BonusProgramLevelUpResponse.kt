package ru.zenvenix.feature.bonus_program.main.data.response.card

import androidx.annotation.Keep
import md.b_2
import ru.zenvenix.feature.bonus_program.response.common.BonusProgramProgressBarResponse

/**
 * Every field is nullable, including progressBar, so callers must handle each one being absent.
 */
@Keep
data class BonusProgramLevelUpResponse(
    @b_2("icon")
    val icon: String?,
    @b_2("descriptionHTML")
    val descriptionHTML: String?,
    @b_2("progressBar")
    val progressBar: BonusProgramProgressBarResponse?,
)
