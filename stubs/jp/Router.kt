package jp

/**
 * Stand-in for the in-app survey SDK's screen router (not served): screens pushed by the app,
 * on which the SDK would start its surveys. It keeps the screens pushed, newest last.
 */
object Router {
    val screens = mutableListOf<Screen>()

    fun pushScreen(screen: Screen) {
        screens += screen
    }
}
