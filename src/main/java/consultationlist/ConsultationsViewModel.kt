package consultationlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.clean.domain.models.Client
import com.quarovex.clean.domain.models.Consultation
import com.quarovex.repository.ClientRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import resource.Resource
import resource.load

/**
 * Program B's consultations list (ui.consultations.ConsultationsFragment): the consultations, loaded
 * again on [load]; the signed-in client (whose e-mail the subscribe dialog offers); the result of
 * each subscription to the consultations' news.
 */
class ConsultationsViewModel(private val api: GzApi, private val clientRepository: ClientRepository) : ViewModel() {

    private val consultationsState = MutableStateFlow<Resource<List<Consultation>>>(Resource.loading())
    private val clientState = MutableStateFlow<Resource<Client>>(Resource.loading())
    private val subscribeEvents = MutableSharedFlow<Resource<Unit>>(extraBufferCapacity = 2)

    val consultations: StateFlow<Resource<List<Consultation>>> get() = consultationsState
    val client: StateFlow<Resource<Client>> get() = clientState
    val subscribeResult: SharedFlow<Resource<Unit>> get() = subscribeEvents

    init {
        load()
        viewModelScope.launch {
            clientState.value = try {
                Resource.success(clientRepository.client())
            } catch (e: Exception) {
                Resource.error(e)
            }
        }
    }

    fun load() {
        consultationsState.load(viewModelScope) {
            api.getConsultations().first.map {
                Consultation(it.id, it.code, it.name, it.previewDescr, it.detailDescrUnder, it.imageUrl, it.imageRatio, it.isMain,
                    it.datePublish, it.activeDays, it.sort, it.version, it.isDeleted)
            }
        }
    }

    /** Subscribes [email] to the news of all consultations. */
    fun subscribe(email: String) {
        viewModelScope.launch {
            subscribeEvents.emit(Resource.loading())
            subscribeEvents.emit(
                try {
                    api.subscribeConsultations(mapOf("email" to email))
                    Resource.success(Unit)
                } catch (e: Exception) {
                    Resource.error(e)
                }
            )
        }
    }
}
