/*
 * Serializable OIDC request parameters; the two PKCE challenge fields are nullable.
 */
package sid.sdk.global.models

import kotlinx.serialization.Serializable

@Serializable
class OIDCParams(
    val scope: String,
    val clientId: String,
    val state: String,
    val nonce: String,
    val redirectUri: String,
    //PKCE
    val codeChallenge: String?,
    val codeChallengeMethod: String?,
)
