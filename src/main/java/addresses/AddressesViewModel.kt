package addresses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.valueobject.Address
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import resource.Resource

/** Searches addresses for the store picker: each [search] replaces the last one's results. */
@OptIn(ExperimentalCoroutinesApi::class)
class AddressesViewModel(private val api: GzApi) : ViewModel() {

    /** A shared flow, not a state: searching the same text again (a retry) runs it again. */
    private val query = MutableSharedFlow<String>(replay = 1)

    private val results = query.flatMapLatest { q ->
        flow {
            emit(Resource.loading<List<Address>>())
            emit(
                try {
                    Resource.success(api.searchAddresses(q).first)
                } catch (e: Exception) {
                    Resource.error(e)
                }
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    fun search(query: String) {
        this.query.tryEmit(query)
    }

    fun addresses(): Flow<Resource<List<Address>>> = results.filterNotNull()
}
