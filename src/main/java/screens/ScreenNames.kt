package screens

/** Tracked names of the screens that show one item: the screen's route (ending in "_") followed by the item's id. */
object ScreenNames {
    fun screen(route: String, id: String?): String = route + id.orEmpty()
}
