/*
 * On creation, starts session store sync, config load and token refresh as concurrent coroutines
 * in viewModelScope, and all of them are cancelled with the ViewModel. The state flow is seeded
 * with SplashState and exposed read-only.
 */
package splash

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import nonce.NonceStore

class SplashViewModel(application: Application,
                      nonce: NonceStore,
                      val repository: SplashRepository
) : ViewModel() {
    private val _state = MutableStateFlow(SplashState)
    val state: StateFlow<SplashState> = _state.asStateFlow()

    init {
        // The three are children of one launch, so a failure in one cancels its siblings.
        viewModelScope.launch {
            launch {
                repository.sessionStore.sync(false)
            }
            launch {
                repository.configStore.load()
            }
            launch {
                repository.tokenStore.refresh()
            }
        }
    }
}
