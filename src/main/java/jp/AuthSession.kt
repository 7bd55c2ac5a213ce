package jp

/** The sign-in flow's session that the backend handed out with the code; kept until the flow ends. */
class AuthSession(val session: String) {
    companion object {
        private var current: AuthSession? = null

        fun get(): AuthSession? = current

        fun set(session: AuthSession?) {
            current = session
        }
    }
}

/** Ends the sign-in flow's session. */
object AuthSessionCleaner {
    fun clear(session: AuthSession?) {
        if (session != null && AuthSession.get() === session) AuthSession.set(null)
    }
}
