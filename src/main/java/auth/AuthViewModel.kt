package auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.clean.domain.models.ActionRegisterStatus.Companion.getRegisterStatusByRequestValue
import com.quarovex.clean.domain.models.Client
import com.quarovex.clean.domain.models.ConfirmCode
import com.quarovex.clean.domain.models.ExternalRegister
import com.quarovex.repository.ClientRepository
import com.quarovex.ui.auth_phone.external_register.ExternalAuthServices
import com.quarovex.valueobject.AuthResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import resource.Resource
import utils.PhoneFormatter

/**
 * The sign-in screen's state: the SMS code request, the sign-in with a third-party service, the
 * client of a token, and whether the services are offered.
 */
class AuthViewModel(private val api: GzApi, private val clientRepository: ClientRepository) : ViewModel() {

    private val _authResult = MutableSharedFlow<Resource<AuthResponse>>(extraBufferCapacity = 4)
    val authResult: SharedFlow<Resource<AuthResponse>> = _authResult

    private val _externalRegisterResult = MutableSharedFlow<Resource<ExternalRegister>>(extraBufferCapacity = 4)
    val externalRegisterResult: SharedFlow<Resource<ExternalRegister>> = _externalRegisterResult

    private val _clientResult = MutableSharedFlow<Resource<Client>>(extraBufferCapacity = 4)
    val clientResult: SharedFlow<Resource<Client>> = _clientResult

    private val _authCompleted = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val authCompleted: SharedFlow<Unit> = _authCompleted

    /** Phone entry comes first; back from it shows the services (a guess: nothing in the first commit sets it). */
    private val _isServicesVisible = MutableStateFlow(false)
    val isServicesVisible: StateFlow<Boolean> = _isServicesVisible

    /** The token of the last login, which the loaded client is saved with. */
    val authToken = MutableStateFlow<String?>(null)

    /** The service of the last third-party sign-in, NONE for the phone. */
    var externalAuthService = ExternalAuthServices.NONE
        private set

    private val _confirmCode = MutableStateFlow<Resource<ConfirmCode>>(Resource.success(null))
    val confirmCode: StateFlow<Resource<ConfirmCode>> = _confirmCode

    /** A code read from an SMS for the code field (the SMS retriever on the screen fills the field itself). */
    val smsCodeFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    fun setServicesVisible(visible: Boolean) {
        _isServicesVisible.value = visible
    }

    /** Asks the backend to send the sign-in code to the phone (given as digits). */
    fun requestCode(phone: String) {
        viewModelScope.launch {
            _authResult.emit(Resource.loading())
            _authResult.emit(runCatching { api.sendAuthCode(mapOf("phone" to phone)) }
                .fold({ Resource.success(it) }, { Resource.error(it) }))
        }
    }

    /** Checks the code sent to the phone (given as typed). */
    fun submitCode(phone: String, code: String) {
        viewModelScope.launch {
            _confirmCode.value = Resource.loading()
            _confirmCode.value = runCatching {
                api.confirmAuthCode(mapOf("phone" to PhoneFormatter.formatPhone(phone), "code" to code))
            }.fold({ Resource.success(ConfirmCode(it.authToken, it.action.getRegisterStatusByRequestValue())) }, { Resource.error(it) })
        }
    }

    /** Signs in with the token (and its extras) a third-party service handed back. */
    fun authByService(services: ExternalAuthServices, payload: String, extras: Map<String, String> = emptyMap()) {
        externalAuthService = services
        viewModelScope.launch {
            _externalRegisterResult.emit(Resource.loading())
            _externalRegisterResult.emit(
                runCatching { api.authByService(services.name.lowercase(), extras + ("token" to payload)) }
                    .fold({ Resource.success(it) }, { Resource.error(it) })
            )
        }
    }

    /** Loads the client whose token this is. */
    fun loginWithToken(token: String) {
        authToken.value = token
        viewModelScope.launch {
            _clientResult.emit(Resource.loading())
            _clientResult.emit(runCatching { clientRepository.client(token) }.fold({ Resource.success(it) }, { Resource.error(it) }))
        }
    }

    /** Keeps the signed-in client's token; sign-in is complete. */
    fun saveClient(client: Client) {
        clientRepository.signIn(client.authToken ?: return)
        _authCompleted.tryEmit(Unit)
    }
}
