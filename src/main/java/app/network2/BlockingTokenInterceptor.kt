package app.network2

import app.session.UserSessionRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class BlockingTokenInterceptor(
    private val dataStore: UserSessionRepository
) : Interceptor {
    /**
     * Blocks the calling thread until the access token is read; without a token the request goes out
     * unchanged.
     */
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        dataStore.getAccessToken()?.let {
            chain.request().newBuilder()
                .header("Authorization", "Bearer $it")
                .build()
                .let { authorizedRequest ->
                    chain.proceed(authorizedRequest)
                }
        } ?: chain.proceed(chain.request())
    }
}
