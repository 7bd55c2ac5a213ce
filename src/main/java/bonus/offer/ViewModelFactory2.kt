package bonus.offer

import app.sheet.ViewEffect

/** The bonus programme offer sheet's one effect (DEFAULT): the sheet closes and sign-in opens. */
object ViewModelFactory2 : ViewEffect() {
    @JvmField
    val DEFAULT: ViewModelFactory2 = this
}
