/*
 * Authorizes with a promo URL through the repository, passes a successful result to the view
 * model's Sber auth handler and logs the message on error. A loading flag brackets the request on
 * both result branches.
 */
package auth2

import auth.AuthSuccessDomainModel
import logging.AppLogger
import app.network2.ErrorResult
import app.network2.SuccessResult

/*
 * The rest of PromoUrlSyncLambda (this file is on out-of-build.txt): in the first commit run() is
 * `when (type) { 0 -> startPromoSync(); else -> syncByPromo() }`.
 */
internal class PromoUrlSyncByPromo(private val owner: AuthViewModel, private val promoUrl: String) {
    suspend fun syncByPromo() {
        val viewState = owner.viewState as AuthState?
        viewState?.isLoading = true
        owner.setViewState(viewState)
        when (val result = owner.repository.authorizeByPromo(promoUrl)) {
            is SuccessResult -> {
                // The result data is cast to AuthSuccessDomainModel, so any other type throws
                // ClassCastException before the loading flag is cleared.
                owner.onSberAuthResult(result.data as AuthSuccessDomainModel)
                val viewState = owner.viewState as AuthState?
                viewState?.isLoading = false
                owner.setViewState(viewState)
            }
            is ErrorResult -> {
                // Errors are only logged and no effect is posted.
                AppLogger.log(result.message)
                val viewState = owner.viewState as AuthState?
                viewState?.isLoading = false
                owner.setViewState(viewState)
            }
        }
    }
}
