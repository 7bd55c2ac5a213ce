package screen

/** The screen program B shows now (null while none says so). */
object CurrentScreen {
    @Volatile
    var screen: Screen? = null
        private set

    fun set(screen: Screen) {
        this.screen = screen
    }

    fun reset() {
        screen = null
    }
}

/** A screen of program B, by its name. */
data class Screen(val name: String) {
    companion object {
        fun search() = Screen("search")
    }
}
