package ao

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.clean.domain.models.Client
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import resource.Resource

/** The new-card screen: issues a new bonus card for the phone; the client with it comes out of [resources]. */
class NewCardViewModel(private val api: GzApi) : ViewModel() {

    private val _resources = MutableSharedFlow<Resource<Client>>(replay = 1)
    val resources: Flow<Resource<Client>> = _resources

    fun createCard(phone: String) {
        viewModelScope.launch {
            _resources.emit(Resource.loading())
            _resources.emit(
                runCatching { api.createCard(mapOf("phone" to phone)) }
                    .fold({ Resource.success(it) }, { Resource(Resource.Status.ERROR, error = it) })
            )
        }
    }
}
