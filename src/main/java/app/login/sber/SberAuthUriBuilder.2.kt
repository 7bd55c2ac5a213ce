package app.login.sber

import java.io.IOException
import sid.sdk.auth.pkce.PkceUtils
import sid.sdk.init.SID

// The rest of SberAuthUriBuilder: buildLoginUri, which waits for SID.Login and PkceUtils.
internal object SberAuthUriBuilder {
    @Throws(IOException::class)
    fun buildLoginUri(
        params: SberAuthDataDomainModel,
        codeChallenge: String,
        phoneNumber: String?,
    ): android.net.Uri {
        // Keeps digits only, so "+7 (900) 123" becomes "7900123"; a null phone stays null.
        val filteredPhone = phoneNumber?.filter { it.isDigit() }
        return SID.Login.createLoginUri(
            scope = params.scope,
            state = params.state,
            nonce = params.nonce,
            clientId = params.redirectUri,
            redirectUri = params.redirectUri,
            codeChallenge = codeChallenge,
            challengeMethod = PkceUtils.codeChallengeMethod,
            phoneNumber = filteredPhone,
        )
    }
}
