package sid.sdk.auth.pkce

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * PKCE (RFC 7636) for the login URI: a random code verifier, kept by the caller, and the S256
 * challenge derived from it, which alone goes into the URI.
 */
object PkceUtils {
    /** The method of [deriveCodeVerifierChallenge], sent beside the challenge. */
    const val codeChallengeMethod = "S256"

    /** 32 random bytes encode to 43 characters (URL_SAFE | NO_WRAP | NO_PADDING). */
    fun generateRandomCodeVerifier(random: SecureRandom): String {
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    /** BASE64URL(SHA-256(ASCII(verifier))), unpadded. */
    fun deriveCodeVerifierChallenge(codeVerifier: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII))
        return Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
}
