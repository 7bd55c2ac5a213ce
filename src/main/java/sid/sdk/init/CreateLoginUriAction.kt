/*
 * Builds the authorization URI that a login starts from. The base is chosen in a fixed order:
 * directUri parsed as is; otherwise, when appRedirectUri is set, the configured OIDC URL with
 * app_redirect_uri, authApp, channel, personalization and the OIDC_2_APP auth type added;
 * otherwise a bare URI built from an encoded scheme and authority. The same parameters then follow
 * in one order: login_hint, the PKCE pair, client_id, scope, state, nonce, redirect_uri and
 * logUid. SID.Login.isNewAuth decides whether config, storage and session id come from the DI
 * module's urlBuilder or from AuthManager's static members.
 */
package sid.sdk.init

import android.net.Uri
import org.koin.generated.DefaultKy.AppActions
import org.koin.generated.DefaultKy.AuthManager
import org.koin.generated.DefaultKy.GeneralRamStorageImpl
import org.koin.generated.DefaultKy.LoginUriParams
import org.koin.generated.DefaultKy.SidLoginHandler
import org.koin.generated.DefaultKy.UrlBuilder
import org.koin.generated.DefaultKy.safeDecode
import sid.sdk.global.models.TypeAuthModel

class CreateLoginUriAction(
    private val scope: String,
    private val state: String,
    private val nonce: String,
    private val redirectUri: String,
    private val appRedirectUri: String?,
    private val codeChallenge: String?,
    private val codeChallengeMethod: String?,
    private val directUri: String?,
    private val loginHint: String?
) : () -> Uri {

    override fun invoke(): Uri {
        if (SID.Login.isNewAuth) {
            val urlBuilder = SID.Login.authInitializer.authLoginDIModule.loginUriModule.urlBuilder as UrlBuilder
            val params = LoginUriParams(
                scope,
                state,
                nonce,
                redirectUri,
                appRedirectUri,
                codeChallenge,
                codeChallengeMethod,
                directUri,
                loginHint
            )
            val paramsDirectUri = params.directUri
            // directUri takes priority even when appRedirectUri is also set, so a direct URI gets
            // no app_redirect_uri, authApp, channel or personalization fields.
            val builder: Uri.Builder = if (paramsDirectUri != null) {
                Uri.parse(paramsDirectUri).buildUpon()
            } else if (params.appRedirectUri != null) {
                // Если изначально задан redirect в другое приложение
                val authApp = if (AppActions.tryAuthSchemes())
                    "63324a7662413d3d".safeDecode() else "626d39755a513d3d".safeDecode()
                Uri.parse(urlBuilder.configService.getConfig().oidcUrl)
                    .buildUpon()
                    .appendQueryParameter("response_type", "code")
                    .appendQueryParameter("app_redirect_uri", params.appRedirectUri)
                    .appendQueryParameter("authApp", authApp)
                    .appendQueryParameter("channel", (urlBuilder.ramStorage as GeneralRamStorageImpl).channel)
                    .appendQueryParameter(
                        "personalization",
                        (urlBuilder.ramStorage as GeneralRamStorageImpl).personalization.toString()
                    )
                    .appendQueryParameter(
                        "auth_type",
                        TypeAuthModel.OIDC_2_APP.type,
                    )
            } else {
                Uri.Builder()
                    .scheme("63324a6c636d4a68626d74705a4778765a326c75".safeDecode())
                    .authority("63324a6c636d4a68626d74705a413d3d".safeDecode())
            }

            val paramsLoginHint = params.loginHint
            // A blank hint such as "  " is dropped, so login_hint appears only when it has visible
            // characters.
            if (paramsLoginHint != null && !paramsLoginHint.isBlank()) {
                builder.appendQueryParameter("login_hint", params.loginHint)
            }
            val paramsCodeChallenge = params.codeChallenge
            // The PKCE pair is sent only when both values are present; a challenge without a
            // method, or a method without a challenge, adds neither parameter.
            if (paramsCodeChallenge != null && params.codeChallengeMethod != null) {
                builder.appendQueryParameter("code_challenge", paramsCodeChallenge)
                builder.appendQueryParameter("code_challenge_method", params.codeChallengeMethod)
            }
            // appendQueryParameter never removes existing keys, so a directUri that already
            // carries, for example, state=a ends up with two state values after this step.
            builder.appendQueryParameter("client_id", (urlBuilder.ramStorage as GeneralRamStorageImpl).clientId())
            builder.appendQueryParameter("scope", params.scope)
            builder.appendQueryParameter("state", params.state)
            builder.appendQueryParameter("nonce", params.nonce)
            builder.appendQueryParameter("redirect_uri", params.redirectUri)
            // logUid carries the current session id of the login event handler, which ties the
            // request to that session.
            builder.appendQueryParameter("logUid", (urlBuilder.eventHolder as SidLoginHandler).sessionId)

            return Uri.parse(builder.build().toString())
        } else {
            // On this path, the authApp value is computed up front and stays null unless
            // appRedirectUri is set. It is read only in the appRedirectUri branch, where it is
            // never null.
            val oidcSchemeAuthority = when {
                appRedirectUri != null -> {
                    // Если изначально задан redirect в другое приложение
                    if (AppActions.tryAuthSchemes())
                        "63324a7662413d3d".safeDecode() else "626d39755a513d3d".safeDecode()
                }

                else -> null
            }
            // Each base is first built into a Uri and then reopened with buildUpon(), so every
            // branch hands the same kind of builder to the shared parameter steps below.
            val b = when {
                directUri != null -> Uri.parse(directUri)
                appRedirectUri != null ->
                    Uri.parse(AuthManager.configService.value.getConfig().oidcUrl)
                        .buildUpon()
                        .appendQueryParameter("response_type", "code")
                        .appendQueryParameter("app_redirect_uri", appRedirectUri)
                        .appendQueryParameter("authApp", oidcSchemeAuthority)
                        .appendQueryParameter(
                            "channel",
                            (AuthManager.generalRamStorage.value as GeneralRamStorageImpl).channel
                        )
                        .appendQueryParameter(
                            "personalization",
                            (AuthManager.generalRamStorage.value as GeneralRamStorageImpl).personalization.toString()
                        )
                        .appendQueryParameter(
                            "auth_type",
                            TypeAuthModel.OIDC_2_APP.type,
                        )
                        .build()

                else -> {
                    Uri.Builder()
                        .scheme("63324a6c636d4a68626d74705a4778765a326c75".safeDecode())
                        .authority("63324a6c636d4a68626d74705a413d3d".safeDecode())
                        .build()
                }
            }.buildUpon() // Теперь можно добавлять параметры

            if (loginHint != null && !loginHint.isBlank()) {
                b.appendQueryParameter("login_hint", loginHint)
            }
            if (codeChallenge != null && codeChallengeMethod != null) {
                b.appendQueryParameter("code_challenge", codeChallenge)
                b.appendQueryParameter("code_challenge_method", codeChallengeMethod)
            }
            b.appendQueryParameter(
                "client_id",
                (AuthManager.generalRamStorage.value as GeneralRamStorageImpl).clientId()
            )
            b.appendQueryParameter("scope", scope)
            b.appendQueryParameter("state", state)
            b.appendQueryParameter("nonce", nonce)
            b.appendQueryParameter("redirect_uri", redirectUri)
            // Here the session id comes from AuthManager.authEventHolder instead of the
            // urlBuilder's event holder used on the new path.
            b.appendQueryParameter("logUid", (AuthManager.authEventHolder.value as SidLoginHandler).sessionId)

            return b.build()
        }
    }
}
