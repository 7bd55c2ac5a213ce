/*
 * Restarts partner SSO login from an incoming URI, choosing between the new auth flow and the
 * legacy manager through SID.Login.isNewAuth(). Both paths pass pending and a LinkInformation
 * wrapping the URL from buildAuthUrl(uri) to SID.AppToken.goToPartnerSSOReLogin. Both also keep
 * the URI's state and nonce query parameters.
 */
package sid.sdk.init

import android.net.Uri
import androidx.fragment.app.n0_2
import logging.logError
import org.koin.generated.DefaultKy.AuthFlowService
import org.koin.generated.DefaultKy.AuthSession
import org.koin.generated.DefaultKy.AuthUriBuilder
import sid.sdk.global.models.LinkInformation

internal class ReLoginAuthElkLiteAction(
    private val pending: n0_2,
    private val uri: Uri
): () -> Unit {
    override fun invoke() {
        if (SID.Login.isNewAuth()) {
            val newService =
                SID.Login.authInitializer.dependencies.reLoginHolder.instance as AuthFlowService
            // The new flow needs both state and nonce. If either is absent, an error pointing to
            // SID.Login.createLoginUri() is logged and no navigation happens, and the session is
            // left unchanged.
            uri.getQueryParameter("state")
                ?.let { state ->
                    uri.getQueryParameter("nonce")
                        ?.let { nonce ->
                            (newService.session as AuthSession).apply {
                                // The session fields are written before the URL is built and the
                                // navigation starts.
                                this.state = state
                                this.nonce = nonce
                            }
                            SID.AppToken.goToPartnerSSOReLogin(
                                pending,
                                LinkInformation(
                                    (newService.uriBuilder as AuthUriBuilder).buildAuthUrl(
                                        uri
                                    ).toString()
                                )
                            )
                        } ?: run {
                        logError("nonce не задан, формируйте URI через метод " +
                                "SID.Login.createLoginUri()")
                    }
                } ?: run {
                logError("state не задан, формируйте URI через метод " +
                        "SID.Login.createLoginUri()")
            }
        } else {
            // The legacy branch performs no state or nonce check, so it navigates even when both
            // parameters are missing.
            SID.Login.manager.apply {
                SID.AppToken.goToPartnerSSOReLogin(
                    pending,
                    LinkInformation(
                        buildAuthUrl(
                            uri
                        ).toString()
                    )
                )
                // These assignments come after the navigation call, and they store null without
                // logging an error when a parameter is missing.
                webLink = uri.getQueryParameter("state")
                clientId = uri.getQueryParameter("nonce")
            }
        }
    }
}
