/*
 * Holds address-search state: typed text arrives as InputAddressChanged and triggers a debounced
 * suggest lookup that fills addressItems, while AddressClicked closes the screen with the chosen
 * address as its result. An address passed in the params is searched immediately on creation.
 */
package addresses.search.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.sheet.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.checkout3.NearbyEndpoint
import app.sheet.ViewEffect
import ru.zenvenix.ui.main.addresses.search.model.AddressSearchParams
import ru.zenvenix.ui.main.addresses.search.model.AddressSearchResult

class AddressSearchViewModel(
	app: Application,
	private val addressSearchParams: AddressSearchParams,
	private val nearbyRepository: NearbyEndpoint,
) : BaseViewModel<AddressSearchState, AddressSearchEvent, ViewEffect>(app) {

	private var searchJob: Job? = null

	init {
		setViewState(AddressSearchState(null, showClearIcon = false))
		addressSearchParams.address?.let {
			search(it)
		}
	}

	fun search(query: String) {
		setViewState(viewState?.copy(showClearIcon = query.isNotEmpty()))

		// A whitespace-only query such as "  " clears the list and cancels any pending lookup, yet
		// still leaves the clear icon shown.
		if (query.isEmpty() || query.isBlank()) {
			searchJob?.cancel()
			setViewState(viewState?.copy(addressItems = null))
			return
		}
		searchJob?.cancel()
		// Cancelling the previous job first means only a query left unchanged for 500 ms reaches
		// getSuggests; a failure leaves the current list as it was.
		searchJob = viewModelScope.launch {
			delay(500)
			nearbyRepository.getSuggests(query).fold({ error ->
				error.info()
			}, { sh ->
				setViewState(viewState?.copy(addressItems = sh))
			})
		}
	}

	override fun onAction(fragmentAction: AddressSearchEvent) {
		super.onAction(fragmentAction)

		when (fragmentAction) {
			is AddressClicked -> postEffect(CloseWithResult(with(fragmentAction.item) {
				AddressSearchResult(value = value, street = street, city = city, house = house, latLong = latLong)
			}))

			is InputAddressChanged -> search(fragmentAction.text)
			else                   -> throw NoWhenBranchMatchedException()
		}
	}
}
