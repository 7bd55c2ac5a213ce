/*
 * Adds the stored app installation id as an AppInstallationId header to each outgoing request,
 * blocking the calling thread with runBlocking while the stored preferences are read.
 */
package app.network2

import app.session.UserSessionRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

data class AppInstallationIdInterceptor(
    private val dataStore: UserSessionRepository
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val preferences = dataStore.preferences.getPreferences()
        chain.request().newBuilder()
            .apply {
                // With no stored id the request goes out without this header.
                preferences[UserSessionRepository.appInstallationIdKey]?.let { appInstallationId ->
                    header("AppInstallationId", appInstallationId)
                }
            }
            .build()
            .let {
                chain.proceed(it)
            }
    }
}
