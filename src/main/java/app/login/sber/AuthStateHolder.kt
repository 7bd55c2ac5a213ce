package app.login.sber

import app.network.api.AuthApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.coroutines.CoroutineHelper

internal class AuthStateHolder(
    private val authClient: AuthApi,
    private val config: SberAuthMapper,
) {
    /** Мутабельный источник состояния. */
    private val mutableState = MutableStateFlow<SdkAuthResult?>(null)

    /** Read-only срез [mutableState]. */
    val state: StateFlow<SdkAuthResult?> = mutableState

    /**
     * Returns whatever mapAuthResponse yields for the wrapped call, which may be null.
     */
    suspend fun loadAuthResult(): SdkAuthResult? {
        val response = CoroutineHelper.safeApiCall { authClient.getSberAuthData() }
        return mapAuthResponse(response, config)
    }


    companion object {
        /**
         * Shared sentinel whose token and expiry are both the literal "error".
         */
        val ERROR = SdkAuthResult(accessToken = "error", expTime = "error")
    }
}
