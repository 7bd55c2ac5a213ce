package app.login.sber

/**
 * Parameters passed to SberAuthUriBuilder.buildLoginUri.
 */
internal data class SberAuthDataDomainModel(
    val clientId: String,
    val nonce: String,
    val scope: String,
    val state: String,
    val redirectUri: String,
)
