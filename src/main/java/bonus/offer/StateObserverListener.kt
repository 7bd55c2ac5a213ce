package bonus.offer

import app.sheet.ViewAction

/** The bonus programme offer sheet's action (AppStore.handleState): INITIAL, its sign-in button. */
class StateObserverListener private constructor() : ViewAction() {
    companion object {
        @JvmField
        val INITIAL = StateObserverListener()
    }
}
