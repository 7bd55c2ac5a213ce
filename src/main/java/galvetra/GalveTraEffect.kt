package galvetra

import app.sheet.ViewEffect

/** Effects of the bonus history sheet (GalveTraBottomSheet.handleEffect). */
sealed class GalveTraEffect : ViewEffect() {
    /** Closes the sheet. */
    data object CLOSE_SCREEN : GalveTraEffect()
}
