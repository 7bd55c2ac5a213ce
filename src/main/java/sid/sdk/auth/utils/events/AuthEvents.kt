package sid.sdk.auth.utils.events

import sid.sdk.auth.model.SIDResultModel
import sid.sdk.global.utils.events.SIDEvents

/**
 * Sealed, so a when over these events can be exhaustive without an else branch.
 */
sealed interface AuthEvents: SIDEvents {
    data class ReLoginStatus(
        val result: SIDResultModel,
        val continueAppToWeb: Function2<*, *, *>
    ): AuthEvents

    data object ReLoginIsLite : AuthEvents
    data object ReLoginStatusReject : AuthEvents

    data class WebViewError(
        val errorLink: String? = null,
        val uriIsNull: Boolean = false
    ): AuthEvents

    data object WebViewReject : AuthEvents

    data object WebAuthReject : AuthEvents
}
