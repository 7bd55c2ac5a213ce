package app.navigation

/**
 * A host with a bottom navigation bar (MainActivity): screens show or hide the bar through it.
 */
interface NavTab {
    var bottomNavVisible: Boolean
}
