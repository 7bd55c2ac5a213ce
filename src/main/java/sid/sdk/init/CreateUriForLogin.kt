/*
 * Wraps SID.Login.createLoginUri as a no-argument function that holds the login arguments until it
 * is invoked.
 */
package sid.sdk.init

import android.net.Uri

class CreateUriForLogin(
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
        // Two arguments are renamed on the way through: appRedirectUri is passed as
        // customTabRedirectUri and directUri as uriScheme, while the others keep their names.
        return SID.Login.createLoginUri(
            scope = scope,
            state = state,
            nonce = nonce,
            redirectUri = redirectUri,
            customTabRedirectUri = appRedirectUri,
            codeChallenge = codeChallenge,
            codeChallengeMethod = codeChallengeMethod,
            uriScheme = directUri,
            loginHint = loginHint
        )
    }
}
