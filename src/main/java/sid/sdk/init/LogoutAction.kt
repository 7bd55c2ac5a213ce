/*
 * Performs logout across the SDK. It clears the stored app token synchronously when one exists,
 * then starts onLogout for the client config, the data repository and the login session store.
 * Each onLogout runs as a coroutine on that object's own scope. The coroutines are launched
 * without waiting, so invoke returns before they finish and their relative order is not fixed.
 */
package sid.sdk.init

import kotlinx.coroutines.launch
import org.koin.generated.DefaultKy.AppTokenStorage
import org.koin.generated.DefaultKy.AppTokenStorageProvider
import org.koin.generated.DefaultKy.ClientConfig
import org.koin.generated.DefaultKy.DataRepository
import org.koin.generated.DefaultKy.ScopeProvider
import org.koin.generated.DefaultKy.SdkLogger
import org.koin.generated.DefaultKy.ServiceProvider
import org.koin.generated.DefaultKy.TokenStore

internal object LogoutAction : () -> Unit {
    override fun invoke() {
        val appToken = AppTokenStorageProvider.storage.value as AppTokenStorage
        // An empty token storage skips both the log entry and the clear.
        if (!appToken.isEmpty()) {
            SdkLogger.log("APP_TOKEN", "logout")
            (appToken.tokenHolder.instance as TokenStore).clear()
        }
        val config = ServiceProvider.component().configHolder.instance as ClientConfig
        (config.scopeProvider as ScopeProvider).scope().launch {
            config.onLogout()
        }
        val repository = ServiceProvider.component().dataHolder.instance as DataRepository
        (repository.scopeProvider as ScopeProvider).scope().launch {
            repository.onLogout()
        }
        val sessionStore = SID.Login.authInitializer.dependencies.sessionStore
        (sessionStore.scopeProvider as ScopeProvider).scope().launch {
            sessionStore.onLogout()
        }
    }
}
