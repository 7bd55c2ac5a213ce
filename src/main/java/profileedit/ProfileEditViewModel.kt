package profileedit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.clean.domain.models.Client
import com.quarovex.clean.domain.models.ClientExternalData
import com.quarovex.repository.ClientRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import resource.Resource

/**
 * The profile form: loads the client (or what an outside service knows of it), keeps what the
 * user typed over reloads, saves the profile (registering a new client with its token), signs out.
 */
class ProfileEditViewModel(private val api: GzApi, private val clientRepository: ClientRepository) : ViewModel() {

    private val _profileResource = MutableStateFlow<Resource<Client>>(Resource.success(null))
    val profileResource: Flow<Resource<Client>> = _profileResource

    private val _externalDataResource = MutableStateFlow<Resource<ClientExternalData>>(Resource.success(null))
    val externalDataResource: Flow<Resource<ClientExternalData>> = _externalDataResource

    private val _authResource = MutableSharedFlow<Resource<Client>>(extraBufferCapacity = 4)
    val authResource: Flow<Resource<Client>> = _authResource

    private val _signOutResource = MutableSharedFlow<Resource<Unit>>(extraBufferCapacity = 4)
    val signOutResource: Flow<Resource<Unit>> = _signOutResource

    private val _clientFlow = MutableSharedFlow<Client>(extraBufferCapacity = 1)
    /** The client once it is kept as the signed-in one. */
    val clientFlow: Flow<Client> = _clientFlow

    private var name: String? = null
    private var phone: String? = null
    private var email: String? = null
    private var gender: String? = null

    fun onNameChanged(value: String) { name = value }
    fun onPhoneChanged(value: String) { phone = value }
    fun onEmailChanged(value: String) { email = value }
    fun setGender(value: String) { gender = value }

    fun nameOverride(): String? = name
    fun phoneOverride(): String? = phone
    fun emailOverride(): String? = email
    fun genderOverride(): String? = gender

    /** The client of [authToken], or the signed-in one when there is no token. */
    fun load(authToken: String?) {
        viewModelScope.launch {
            _profileResource.value = Resource.loading(_profileResource.value.data)
            _profileResource.value = runCatching { authToken?.let { clientRepository.client(it) } ?: clientRepository.client() }
                .fold({ Resource.success(it) }, { Resource.error(it) })
        }
    }

    /** What the outside service that signed the client in knows of it. */
    fun loadExternal(authToken: String, externalId: String?) {
        viewModelScope.launch {
            _externalDataResource.value = Resource.loading()
            _externalDataResource.value = runCatching { api.getExternalData("Bearer $authToken", externalId) }
                .fold({ Resource.success(it) }, { Resource.error(it) })
        }
    }

    /** Sends the profile; a registration sends it with the new client's token. The saved client comes in [authResource]. */
    fun save(name: String, email: String?, birthday: String?, gender: String, agree: Boolean, authToken: String?, isRegister: Boolean) {
        viewModelScope.launch {
            _authResource.emit(Resource.loading())
            val fields = mapOf("name" to name, "email" to email, "birthday" to birthday, "gender" to gender,
                "subscribe" to agree, "is_register" to isRegister)
            _authResource.emit(runCatching { clientRepository.saveProfile(authToken, fields) }
                .fold({ Resource.success(it) }, { Resource.error(it) }))
        }
    }

    /** Keeps the registered client (with its token) as the signed-in one. */
    fun saveClient(client: Client) {
        clientRepository.signIn(client.authToken ?: return)
        _clientFlow.tryEmit(client)
    }

    fun signOut() {
        _signOutResource.tryEmit(Resource.loading())
        clientRepository.signOut()
        _signOutResource.tryEmit(Resource.success(Unit))
    }
}
