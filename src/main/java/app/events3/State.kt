/*
 * Data class with value equality. Because isMapSelected is a var, changing it after construction
 * changes equality and hash.
 */
package app.events3

import app.sheet.ViewState
import ru.zenvenix.ui.main.addresses.search.model.AddressSearchResult
import ru.zenvenix.utils.location.LatLong

data class State(
    val addressSearchResult: AddressSearchResult?,
    val userLatLong: LatLong?,
    var isMapSelected: Boolean,
) : ViewState()
