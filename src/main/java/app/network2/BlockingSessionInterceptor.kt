/*
 * Attaches the current session id as a Session header to each outgoing request, reading the
 * session through runBlocking so the network thread waits for it.
 */
package app.network2

import app.session.UserSessionRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class BlockingSessionInterceptor(
    private val dataStore: UserSessionRepository
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val session = dataStore.getSession()
        chain.request().newBuilder()
            .apply {
                // With no session the request is sent unchanged.
                if (session != null) {
                    header("Session", session.sessionId)
                }
            }
            .build()
            .let { authorizedRequest ->
                chain.proceed(authorizedRequest)
            }
    }
}
