package app.network2

import app.session.UserSessionRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class BlockingTokenInterceptor(
    private val dataStore: UserSessionRepository
) : Interceptor {
    /**
     * Blocks the calling thread until the session is read; without a session the request goes out
     * unchanged.
     */
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        dataStore.getSession()?.let {
            chain.request().newBuilder()
                .header("Authorization", "Bearer ${it.accessToken}")
                .build()
                .let { authorizedRequest ->
                    chain.proceed(authorizedRequest)
                }
        } ?: chain.proceed(chain.request())
    }
}
