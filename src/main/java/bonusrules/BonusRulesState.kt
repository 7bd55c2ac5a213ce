package bonusrules

import app.sheet.ViewState

/**
 * The rules sheet's list: the rows that BonusRulesFormatter builds for ViewTypeAdapter mode 3.
 */
data class BonusRulesState(val items: List<Any>) : ViewState()
