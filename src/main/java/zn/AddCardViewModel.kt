package zn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.clean.domain.models.Client
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import resource.Resource

/** The add-card screen: binds the bonus card of the number typed or scanned to the client; the client with it comes out of [resource]. */
class AddCardViewModel(private val api: GzApi) : ViewModel() {

    private val _resource = MutableSharedFlow<Resource<Client>>(replay = 1)
    val resource: Flow<Resource<Client>> = _resource

    fun confirmCard(clientId: Long, cardNumber: String) {
        viewModelScope.launch {
            _resource.emit(Resource.loading())
            _resource.emit(
                runCatching { api.confirmCard(mapOf("clientId" to clientId, "cardNumber" to cardNumber)) }
                    .fold({ Resource.success(it) }, { Resource(Resource.Status.ERROR, error = it) })
            )
        }
    }
}
