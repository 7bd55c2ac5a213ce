/*
 * Groups a list of level responses with lines of footnote text.
 */
package bonuses

import ru.zenvenix.feature.bonus_program.response.levels.BonusProgramLevelResponse

data class BonusCardsDomainModel(
    val levels: List<BonusProgramLevelResponse>,
    val footnote: List<String>,
)
