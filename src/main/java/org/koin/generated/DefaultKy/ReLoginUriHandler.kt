package org.koin.generated.DefaultKy

import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import sid.sdk.auth.model.SIDResultModel
import sid.sdk.auth.utils.events.AuthEvents
import sid.sdk.init.SID

/**
 * Обрабатывает URI, полученный при релогине.
 * Извлекает данные авторизации, отправляет событие авторизации,
 * очищает данные веб-ссылки и обновляет состояние.
 */
class ReLoginUriHandler(
    val holder: WebViewModel,
    val authHolder: Lazy<AuthSessionStore>,
    val loadingState: MutableState<OpenScreen>
) : Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {
        // A redirect that is no successful sign-in is reported as a failed result.
        val data: SIDResultModel = SID.Login.getIDAuthResult(uri) ?: SIDResultModel(isSuccess = false)
        // The store must be an AuthEventHolder or the cast below fails.
        val value = authHolder.value
        (value as AuthEventHolder).postEvent(
            AuthEvents.ReLoginStatus(
                data,
                ReLoginCallback(holder)
            ))
        val storage = holder.repository as WebLinkStorage
        logDebug("ATRamStorage", "clearWebLinkData", false, 12)
        storage.ramStorage.scope().launch(block = ClearWebLinkDataLambda(storage))
        loadingState.value = EmptyScreenState
    }
}
