package bonuslevels

import app.sheet.ViewEffect

/**
 * Effects of the bonus levels sheet (BonusLevelsBottomSheet). CLOSE_SCREEN is posted when the
 * levels can't be loaded (loading.LoadingTask kind 8).
 */
sealed class LevelsEffect : ViewEffect() {
    object CLOSE_SCREEN : LevelsEffect()
}
