package sid.sdk.auth.model

/**
 * Result of a sign-in callback: success with the returned state, nonce and authorization code,
 * or the error code and description the server sent.
 */
class SIDResultModel(
    var isSuccess: Boolean? = null,
    var state: String? = null,
    var nonce: String? = null,
    var authCode: String? = null,
    var errorCode: String? = null,
    var errorDescription: String? = null,
)
