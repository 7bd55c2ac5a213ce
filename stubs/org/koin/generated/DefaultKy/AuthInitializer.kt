/*
 * Stand-in for the sign-in SDK's pieces that are not in the tree: AuthInitializer (the DI root of the SDK version
 * that SID.Login calls) and the login manager it creates (SidLoginManager, with that version's createLoginLink and
 * loginWithID). The sign-in service is not rebuilt: the manager builds the OIDC login link on the stand's sign-in
 * page ([SidLoginManager.authUrl]) and hands it to the sign-in app with an ACTION_VIEW intent; it answers nothing by
 * itself (a sign-in result only comes back as the redirect to the app).
 */
package org.koin.generated.DefaultKy

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import sid.sdk.global.models.StandName

/**
 * Made by the SDK's factory (DependencyResolver18) from the container's [configService]; the login manager reads the
 * SDK's settings that SID.Settings fills (the container's GeneralRamStorage).
 */
class AuthInitializer(val configService: ConfigService) {
    private val generalRamStorage: GeneralRamStorage by inject()

    fun createAuthManagers(stand: StandName): SidLoginManager = SidLoginManager(stand, generalRamStorage)
}

class SidLoginManager(val standName: StandName, private val generalRamStorage: GeneralRamStorage) {

    /** The login link: the sign-in page with the OIDC authorization request's parameters. */
    fun createLoginLink(
        scopes: String, state: String, nonce: String, redirectUri: String,
        customTabRedirectUri: String?, codeChallenge: String?, codeChallengeMethod: String?,
        uriScheme: String?, loginHint: String?,
    ): Uri? {
        val clientId = generalRamStorage.clientID ?: return null
        return Uri.parse(authUrl).buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("scope", scopes)
            .appendQueryParameter("state", state)
            .appendQueryParameter("nonce", nonce)
            .appendQueryParameter("redirect_uri", customTabRedirectUri ?: redirectUri)
            .apply {
                codeChallenge?.let { appendQueryParameter("code_challenge", it) }
                codeChallengeMethod?.let { appendQueryParameter("code_challenge_method", it) }
                uriScheme?.let { appendQueryParameter("uri_scheme", it) }
                loginHint?.let { appendQueryParameter("login_hint", it) }
            }
            .build()
    }

    /** Opens [uri] in the sign-in app; false when no app takes it. */
    fun loginWithID(activity: FragmentActivity, uri: Uri): Boolean =
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, uri)) }.isSuccess

    companion object {
        /** The stand's sign-in page (setting "sid.authUrl"). */
        val authUrl: String get() = System.getProperty("sid.authUrl", "https://sign-in.test/authorize")
    }
}
