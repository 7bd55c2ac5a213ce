package app.events3

/** The toolbar's back arrow of store selection. */
object BackClicked : ScreenEvent()

/** The switcher's map segment. */
object MapButtonClick : ScreenEvent()

/** The switcher's list segment. */
object ListButtonClick : ScreenEvent()

/** Clears the chosen store of the main address selection that opened this screen. */
object ClearSelection : NavigationResult()

/** The store can't be taken without signing in: the screen opens sign-in. */
object CloseEffect : NavigationResult()
