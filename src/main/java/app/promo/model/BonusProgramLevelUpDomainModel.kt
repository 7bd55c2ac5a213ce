/*
 * Describes a level-up block: optional title, icon, styled description and progress bar.
 */
package app.promo.model

import android.text.Spanned

data class BonusProgramLevelUpDomainModel(
    val title: String?,
    val icon: String?,
    val description: Spanned?,
    val progressBar: BonusProgramProgressBarDomainModel?
)
