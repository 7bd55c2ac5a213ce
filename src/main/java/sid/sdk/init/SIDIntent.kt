package sid.sdk.init

import android.net.Uri
import sid.sdk.auth.model.SIDResultModel

/**
 * The sign-in redirect back to the app (its redirect_uri with the OIDC response's parameters), read as
 * the SDK's result: a success carries the authorization code with the state and nonce, a failure the
 * error and its code.
 */
internal class SIDIntent(private val uri: Uri) {

    /** The result the redirect carries, or null when it carries neither a code nor an error. */
    fun handleResponseIntent(): SIDResultModel? {
        val code = uri.getQueryParameter("code")
        val error = uri.getQueryParameter("error")
        if (code == null && error == null) return null
        return SIDResultModel(
            isSuccess = code != null && error == null,
            state = uri.getQueryParameter("state"),
            nonce = uri.getQueryParameter("nonce"),
            authCode = code,
            errorCode = uri.getQueryParameter("error_code"),
            errorDescription = error,
        )
    }
}

/** The signed-in user's ID sign-in: the result of a success, none for a failure. */
internal fun SIDResultModel.mapToProfile(): SIDResultModel? = takeIf { isSuccess == true }

/** The SDK's saved settings: the last ID sign-in ([savedIDAuth]). */
internal class SettingsStorage {
    var savedIDAuth: SIDResultModel? = null
}
