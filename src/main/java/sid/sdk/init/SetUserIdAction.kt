/*
 * Forwards a user id to the partner id holder of whichever auth flow is active. It launches
 * updatePartnerId on that holder's scope, so invoke returns without waiting.
 */
package sid.sdk.init

import kotlinx.coroutines.launch
import org.koin.generated.DefaultKy.ScopeProvider
import org.koin.generated.DefaultKy.ServiceProvider

internal class SetUserIdAction(
    private val userId: String
): () -> Unit {
    override fun invoke() {
        if(SID.Login.isNewAuth()) {
            val service = SID.Login.authInitializer.dependencies.partnerIdFlowHolder
            (service.scopeProvider as ScopeProvider).scope().launch {
                service.updatePartnerId(userId)
            }
        } else {
            // The legacy flow reads the holder from ServiceProvider's component instead of the
            // auth initializer.
            val service = ServiceProvider.component().partnerIdFlowHolder
            (service.scopeProvider as ScopeProvider).scope().launch {
                service.updatePartnerId(userId)
            }
        }
    }
}
