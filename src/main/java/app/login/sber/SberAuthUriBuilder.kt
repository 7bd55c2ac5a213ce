package app.login.sber

import java.io.IOException
import sid.sdk.auth.pkce.PkceUtils
import sid.sdk.init.SID

/**
 * A singleton, so status, entries and codeVerifier are process-wide mutable state seen by every
 * caller. entries holds the Sber auth codes already used (StartActivity refuses them again).
 */
internal object SberAuthUriBuilder {
    var status: SberAuthState = SberAuthState.NOT_STARTED
    val entries: MutableList<String> = mutableListOf()

    var codeVerifier: String? = null

    @Throws(IOException::class)
    fun buildLoginUri(
        params: SberAuthDataDomainModel,
        codeChallenge: String,
        phoneNumber: String?,
    ): android.net.Uri {
        // Keeps digits only, so "+7 (900) 123" becomes "7900123"; a null phone stays null.
        val filteredPhone = phoneNumber?.filter { it.isDigit() }
        // The SDK's createLoginUri takes no client id (SID.Settings.setMainSettings sets it); its
        // names for the method and the phone are codeChallengeMethod and loginHint.
        return SID.Login.createLoginUri(
            scope = params.scope,
            state = params.state,
            nonce = params.nonce,
            redirectUri = params.redirectUri,
            codeChallenge = codeChallenge,
            codeChallengeMethod = PkceUtils.codeChallengeMethod,
            loginHint = filteredPhone,
        )
    }
}
