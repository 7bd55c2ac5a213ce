package bn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.repository.ClientRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import resource.Resource

/** Program B's account removal (com.quarovex.ui.account_remove.AccountRemoveFragment): deletes the client's account. */
class AccountRemoveViewModel(private val clientRepository: ClientRepository) : ViewModel() {

    private val state = MutableStateFlow<Resource<Unit>?>(null)

    val removeState: Flow<Resource<Unit>> = state.filterNotNull()

    fun removeAccount() {
        state.value = Resource.loading()
        viewModelScope.launch {
            state.value = try {
                clientRepository.removeAccount()
                Resource.success(Unit)
            } catch (error: Exception) {
                Resource.error(error)
            }
        }
    }
}
