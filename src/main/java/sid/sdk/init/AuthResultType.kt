package sid.sdk.init

/** The sign-in result that the redirect back names (Constants.KEY_AUTH_RESULT); these two are not a sign-in. */
internal enum class AuthResultType { USER_REGISTERED, REQUIRE_INFO }

internal object Constants {
    /** The redirect's query parameter that names the result (a guess from the name: the file naming it is not in the tree). */
    const val KEY_AUTH_RESULT = "auth_result"
}
