package auth2

import collectors.AuthFlowCollector
import kotlinx.coroutines.flow.filterNotNull
import app.network2.ErrorResult
import app.network2.SuccessResult
import sid.sdk.global.models.StandName
import sid.sdk.init.SID

class PromoSyncLambda(
    private val owner: AuthViewModel,
    private val type: Int,
) {
    /**
     * type 0 collects auth events until the flow ends; any other value does one params load.
     */
    suspend fun run() = when (type) {
        0 -> collectSberAuth()
        else -> syncWithPromo()
    }

    private suspend fun collectSberAuth() {
        // Null events are dropped before they reach the collector.
        owner.repository.authEvents
            .filterNotNull()
            .collect(AuthFlowCollector(owner, 6))
    }

    private suspend fun syncWithPromo() {
        // A null state is still passed to setViewState, as null.
        val viewState = owner.viewState as AuthState?
        viewState?.isLoading = true
        owner.setViewState(viewState)
        when (val result = owner.repository.authParamsLoader.load()) {
            is SuccessResult -> {
                val params = result.data
                // Null params on success post no effect, but loading is still cleared.
                if (params != null) {
                    SID.Settings.setMainSettings(params.clientId, stand = StandName.PROM)
                    owner.postEffect(SberAuthWithSid(params))
                }
                // State is read again after the suspending load, since it may have been replaced
                // meanwhile.
                val viewState = owner.viewState as AuthState?
                viewState?.isLoading = false
                owner.setViewState(viewState)
            }
            is ErrorResult -> {
                val viewState = owner.viewState as AuthState?
                viewState?.isLoading = false
                owner.setViewState(viewState)
            }
        }
    }
}
