/*
 * Loads auth params and, when they arrive, configures SID for the PROM stand and posts a SID
 * sign-in effect to the view model. A loading flag is set on the view state before the request and
 * cleared on both result branches.
 */
package auth2

import app.network2.ErrorResult
import app.network2.SuccessResult
import sid.sdk.global.models.StandName
import sid.sdk.init.SID

class PromoSyncLambda(
    private val owner: AuthViewModel,
    private val type: Int,
) {
    /**
     * Every type value reaches syncWithPromo here.
     */
    suspend fun run() = when (type) {
        // type 0 (collectSberAuth) stands in PromoSyncLambda.2.kt until collectors.AuthFlowCollector exists.
        else -> syncWithPromo()
    }

    private suspend fun syncWithPromo() {
        val viewState = owner.viewState as AuthState?
        viewState?.isLoading = true
        owner.setViewState(viewState)
        when (val result = owner.repository.authParamsLoader.loadAuthResult()) {
            is SuccessResult -> {
                val params = result.data
                // Success with null params posts no effect but still clears the loading flag.
                if (params != null) {
                    // SID settings are applied before the effect is posted.
                    SID.Settings.setMainSettings(params.clientId, stand = StandName.PROM)
                    owner.postEffect(SberAuthWithSid(params))
                }
                // The state is read again after the suspending load rather than reusing the
                // earlier reference.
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
