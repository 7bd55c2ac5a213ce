package addresses.search.ui

import address.AddressSuggestItem
import app.sheet.ViewState
import ru.zenvenix.utils.location.LatLong

/**
 * @property addressItems null if not loading or error; Has value when found one or more suggests
 */
data class AddressSearchState(
	val addressItems: List<AddressSuggestItem>?,
	val userLatLong: LatLong? = null,
	val showClearIcon: Boolean,
) : ViewState()
