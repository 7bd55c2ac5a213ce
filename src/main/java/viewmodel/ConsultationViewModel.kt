package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.clean.domain.models.Client
import com.quarovex.clean.domain.models.Consultation
import com.quarovex.repository.ClientRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import resource.Resource

/**
 * The consultation screen's data: the consultation of the screen's `code` argument, the signed-in
 * client (whose e-mail the subscribe dialog offers), and the result of each subscription.
 */
class ConsultationViewModel(
    private val api: GzApi,
    private val clientRepository: ClientRepository,
    handle: SavedStateHandle,
) : ViewModel() {

    private val code: String = handle["code"] ?: ""
    private val consultationState = MutableStateFlow<Resource<Consultation?>>(Resource.loading())
    private val clientState = MutableStateFlow<Resource<Client>>(Resource.loading())
    private val subscriptionEvents = MutableSharedFlow<Resource<Unit>>(extraBufferCapacity = 2)

    init {
        viewModelScope.launch {
            consultationState.value = try {
                Resource.success(api.getConsultation(code).toConsultation())
            } catch (e: Exception) {
                Resource.error(e)
            }
        }
        viewModelScope.launch {
            clientState.value = try {
                Resource.success(clientRepository.client())
            } catch (e: Exception) {
                Resource.error(e)
            }
        }
    }

    fun consultation(): Flow<Resource<Consultation?>> = consultationState

    fun client(): StateFlow<Resource<Client>> = clientState

    fun subscription(): Flow<Resource<Unit>> = subscriptionEvents

    /** Subscribes [email] to this consultation's news. */
    fun subscribe(email: String) {
        viewModelScope.launch {
            subscriptionEvents.emit(Resource.loading())
            subscriptionEvents.emit(
                try {
                    api.subscribeConsultation(code, mapOf("email" to email))
                    Resource.success(Unit)
                } catch (e: Exception) {
                    Resource.error(e)
                }
            )
        }
    }

    private fun com.quarovex.valueobject.Consultation.toConsultation() = Consultation(
        id, code, name, previewDescr, detailDescrUnder, imageUrl, imageRatio, isMain, datePublish, activeDays, sort,
        version, isDeleted
    )
}
