/*
 * Sets a locale header on each outgoing request from the stored preferences, blocking the calling
 * thread with runBlocking until they are read.
 */
package app.network2

import app.session.UserSessionRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class BlockingLocaleInterceptor(
    private val dataStore: UserSessionRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val locale = dataStore.getPreferences().locale
        chain.request().newBuilder()
            .apply {
                // header() replaces any locale header the request already has.
                header("locale", locale.code)
            }
            .build()
            .let { authorizedRequest ->
                chain.proceed(authorizedRequest)
            }
    }
}
