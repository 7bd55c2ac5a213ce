/*
 * Keeps the state of one sign-in session and broadcasts AuthEvents. Tokens, the auth model and the
 * timestamp are mutable fields that callers change through the setters or directly through the
 * JvmField properties. postEvent emits into mutableEvents, and subscribers collect the read-only
 * events view. The shared flow is built with no replay or buffer, so an event emitted while nobody
 * is collecting is lost.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import sid.sdk.auth.utils.events.AuthEvents
import sid.sdk.global.models.TypeAuthModel

class AuthEventHolder(
    val provider: AppDialogDependency,
) : AuthSessionStore {
    val mutableEvents = MutableSharedFlow<AuthEvents>()

    val events: SharedFlow<AuthEvents> = mutableEvents.asSharedFlow()

    val sessionId: String = UuidGenerator.generateUuid()

    var accessToken: String = ""

    @JvmField
    var refreshToken: String = ""

    @JvmField
    var authModel: TypeAuthModel? = null

    @JvmField
    var timestamp: Long = 0L

    /**
     * Emission runs in a coroutine on provider's innerScope, so this returns before delivery.
     */
    fun postEvent(event: AuthEvents) {
        provider.innerScope.launch { mutableEvents.emit(event) }
    }

    fun getRefreshToken(): String = refreshToken

    fun getAuthModel(): TypeAuthModel? = authModel

    fun setTokens(access: String, refresh: String) {
        accessToken = access; refreshToken = refresh
    }

    /**
     * Only the two tokens go back to empty; authModel and timestamp keep their values.
     */
    fun resetTokens() {
        accessToken = ""; refreshToken = ""
    }

    fun setAuthModel(model: TypeAuthModel) {
        authModel = model
    }

    fun setTimestamp(time: Long) {
        timestamp = time
    }
}
