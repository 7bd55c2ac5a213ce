/*
 * Loads auth params, configures SID for the PROM stand and posts an effect that opens the promo
 * URL in a custom tab. If the load fails, it posts a native auth event with the same URL instead.
 * A loading flag is set before the request and cleared on both branches.
 */
package auth2

import app.network2.ErrorResult
import app.network2.SuccessResult
import sid.sdk.global.models.StandName
import sid.sdk.init.SID

class PromoUrlSyncLambda(
    private val owner: AuthViewModel,
    private val promoUrl: String,
    private val type: Int,
) {
    /**
     * Every type value reaches startPromoSync here.
     */
    suspend fun run() = when (type) {
        // type 1 (syncByPromo) stands in PromoUrlSyncLambda.2.kt (SessionRepository.authorizeByPromo).
        else -> startPromoSync()
    }

    private suspend fun startPromoSync() {
        val viewState = owner.viewState as AuthState?
        viewState?.isLoading = true
        owner.setViewState(viewState)
        when (val result = owner.repository.authParamsLoader.loadAuthResult()) {
            is SuccessResult -> {
                val params = result.data
                // Null params post nothing, and the native fallback is not used on this branch.
                if (params != null) {
                    SID.Settings.setMainSettings(params.clientId, stand = StandName.PROM)
                    owner.postEffect(SberAuthWithCustomTab(params, promoUrl))
                }
                val viewState = owner.viewState as AuthState?
                viewState?.isLoading = false
                owner.setViewState(viewState)
            }
            is ErrorResult -> {
                val viewState = owner.viewState as AuthState?
                viewState?.isLoading = false
                owner.setViewState(viewState)
                // The fallback is posted after loading is cleared, so the view is not left busy.
                owner.postEffect(NativeAuthEvent(promoUrl))
            }
        }
    }
}
