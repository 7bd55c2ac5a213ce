package accountmanagement

import androidx.lifecycle.ViewModel
import com.quarovex.repository.ClientRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import resource.Resource

/** Program B's account screen (com.quarovex.ui.account_management.AccountManagementFragment): signs the client out. */
class AccountManagementViewModel(private val clientRepository: ClientRepository) : ViewModel() {

    private val result = MutableStateFlow<Resource<Unit>?>(null)

    val signOutResult: Flow<Resource<Unit>> = result.filterNotNull()

    fun signOut() {
        result.value = Resource.loading()
        clientRepository.signOut()
        result.value = Resource.success(Unit)
    }
}
