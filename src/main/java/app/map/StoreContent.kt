/*
 * Holds the list of items shown as loaded content in the map's sheet state.
 */
package app.map

data class StoreContent(val items: List<*>) : MapSheetStateBase() {
    override fun toString(): String = "Content(data=$items)"
}
