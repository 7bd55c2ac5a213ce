package app.login.sber

/**
 * A singleton, so status, entries and codeVerifier are process-wide mutable state seen by every
 * caller. entries holds the Sber auth codes already used (StartActivity refuses them again).
 * buildLoginUri stands in SberAuthUriBuilder.2.kt until SID.Login is in.
 */
internal object SberAuthUriBuilder {
    var status: SberAuthState = SberAuthState.NOT_STARTED
    val entries: MutableList<String> = mutableListOf()

    var codeVerifier: String? = null
}
