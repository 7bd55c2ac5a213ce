package app.login.sber

import app.network.api.AuthApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.coroutines.CoroutineHelper
import app.network.result.mapResponse
import app.network2.NetworkResult

internal class AuthStateHolder(
    private val authClient: AuthApi,
    private val config: SberAuthMapper,
) {
    /** Мутабельный источник состояния. */
    val authState = MutableStateFlow<SdkAuthResult?>(null)

    /** Read-only срез [authState]. */
    val state: StateFlow<SdkAuthResult?> = authState

    /** Scope of [refresh] when StartActivity asks for it; it outlives the activity. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Returns whatever the mapper yields for the wrapped call: its data is null when a field is
     * missing.
     */
    suspend fun loadAuthResult(): NetworkResult<SberAuthDataDomainModel?> {
        val response = CoroutineHelper.safeApiCall { authClient.getSberAuthData() }
        return response.mapResponse(config)
    }

    /** Loads the Sber sign-in data again (StartActivity, after its permission request). */
    suspend fun refresh() {
        loadAuthResult()
    }


    companion object {
        /**
         * Shared sentinel whose token and expiry are both the literal "error".
         */
        val ERROR = SdkAuthResult("error", "error")
    }
}
