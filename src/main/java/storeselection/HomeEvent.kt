package storeselection

import app.events3.NavigationResult

/** Store selection's way to the home tab. */
object HomeEvent : NavigationResult()
