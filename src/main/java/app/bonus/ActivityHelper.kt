package app.bonus

import app.sheet.ViewEffect

/**
 * Posted by BonusProgramCongratulationViewModel after the close tap: the sheet dismisses itself.
 */
object ActivityHelper : ViewEffect()
