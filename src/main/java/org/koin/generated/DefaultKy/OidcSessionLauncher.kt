package org.koin.generated.DefaultKy

import kotlinx.coroutines.launch
import sid.sdk.global.models.OIDCParams

/**
 * On a login or refresh event, launches the token update with the given OIDC parameters.
 */
internal class OidcSessionLauncher(
  private val service: JobGate,
  private val tokenProviderParams: OIDCParams,
) : Function1<DomainEvent, Unit> {
  override fun invoke(event: DomainEvent) {
    // Any other event type is ignored.
    if (event is LoginEvent || event is RefreshEvent) {
      val handler = service.handler
      val params = tokenProviderParams
      with(handler) {
        // launch does not block: invoke returns without waiting for the token update.
        navigator.outerScope.launch {
          org.koin.generated.DefaultKy.AppTokenUpdater(authRepository, params)
        }
      }
    }
  }
}
