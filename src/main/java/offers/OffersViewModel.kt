package offers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.valueobject.Offer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import resource.Resource
import resource.load

/** Program B's offers list (ui.offers.OffersFragment): loads the current offers, again on [refresh]. */
class OffersViewModel(private val api: GzApi) : ViewModel() {

    private val state = MutableStateFlow<Resource<List<Offer>>>(Resource.loading())

    val resources: StateFlow<Resource<List<Offer>>> get() = state

    init {
        refresh()
    }

    fun refresh() = state.load(viewModelScope) { api.getOffers().first }
}
