package tabs

/** A tab of the main screen, named for the analytics of the screen it stands for. */
class MainScreenTab(val name: String)
