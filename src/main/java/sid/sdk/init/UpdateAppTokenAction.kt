/*
 * Starts an app token update with the given OIDC parameters unless the view model reports one
 * already in progress. It logs the request, then launches ExpiryCheckCoroutine with the SSO object
 * and an OidcSessionLauncher in the SSO session scope.
 */
package sid.sdk.init

import kotlinx.coroutines.launch
import org.koin.generated.DefaultKy.ExpiryCheckCoroutine
import org.koin.generated.DefaultKy.LinkNavigator
import org.koin.generated.DefaultKy.OidcSessionLauncher
import org.koin.generated.DefaultKy.ScopeProvider
import org.koin.generated.DefaultKy.logDebug
import sid.sdk.global.models.OIDCParams

/** Внутренний обработчик [SID.AppToken.updateAppToken] */
internal class UpdateAppTokenAction(
    private val params: OIDCParams
) : () -> Unit {

    override fun invoke() {
        val viewModel = LinkNavigator.appTokenViewModel.value
        // Returns silently when checkIsWorking is true, so overlapping calls are dropped rather
        // than queued and their params are never used.
        if (viewModel.checkIsWorking()) return
        logDebug("APP_TOKEN", "updateAppToken")
        val sso = viewModel.sso
        val launcher = OidcSessionLauncher(viewModel, params)
        (sso.scopeProvider as ScopeProvider).sessionScope()
            .launch(block = ExpiryCheckCoroutine(sso, launcher, null))
    }
}
