package bonusrules

import app.sheet.ViewEffect

/**
 * Effects of the rules sheet. Close is posted when the rules can't be loaded.
 */
sealed class BonusRulesEffect : ViewEffect() {
    object Close : BonusRulesEffect()
}
