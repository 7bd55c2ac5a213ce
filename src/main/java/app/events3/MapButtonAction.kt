package app.events3

/**
 * Turns isMapSelected on and centers the store at zoom 17.
 */
data class MapButtonAction(val storeId: String) : ScreenEvent() {
    override fun toString(): String = "MapButton(storeId=$storeId)"
}
