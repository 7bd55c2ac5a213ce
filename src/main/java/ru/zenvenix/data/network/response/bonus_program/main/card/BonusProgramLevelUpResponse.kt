package ru.zenvenix.data.network.response.bonus_program.main.card

import androidx.annotation.Keep
import e9.b_2
import ru.zenvenix.data.network.response.bonus_program.common.BonusProgramProgressBarResponse

/**
 * Every field is nullable, so callers must handle each one being absent.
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
