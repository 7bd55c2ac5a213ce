/*
 * Resolves a push token by first checking Google Play services availability. When the check
 * reports success, the Firebase Messaging token is fetched with retries and tagged GMS; otherwise
 * a token already held in TokenStorage is tagged HMS. With neither, the result is null.
 * resolveToken is the entry point, and checkPlayServices picks the service before any token is
 * read.
 */
package app.messaging2

import android.content.Context
import push2.PushToken
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import logging.AppLogger
import tokens.TokenStorage
import java.util.concurrent.CancellationException

class MobileTokenProvider(private val context: Context) : AuthTokenProvider {

    private val LOG = AppLogger

    /**
     * Makes up to maxRetries sequential attempts and returns the first token received; zero or
     * negative maxRetries returns null at once. Each failure waits one second, the last one
     * included, so three failures take about three seconds.
     */
    suspend fun fetchToken(maxRetries: Int): String? {
        repeat(maxRetries) { attempt ->
            try {
                LOG.debug("MobileVendorProvider: trying to get GMS token, attempt ${attempt+1}")
                val token = FirebaseMessaging.getInstance().token.await()
                return token
            } catch (ce: CancellationException) {
                LOG.debug("MobileVendorProvider: CancellationException, rethrow")
                throw ce
            } catch (e: Exception) {
                val msg = e.message ?: ""
                // Failures whose message contains this text are logged at info level without the
                // exception. Any other failure is logged with it.
                if (msg.contains("SERVICE_NOT_AVAILABLE", ignoreCase = true)) {
                    LOG.info("MobileVendorProvider: SERVICE_NOT_AVAILABLE, attempt ${attempt+1} of $maxRetries")
                } else {
                    LOG.exception(e, "MobileVendorProvider: Unexpected error while getting token, attempt ${attempt+1}")
                }
                delay(1000L) // fixed delay
            }
        }
        LOG.error("MobileVendorProvider: Failed to get token after $maxRetries attempts")
        return null
    }

    override suspend fun resolveToken(): PushToken? {
        val service = checkPlayServices()
        val tokenValue = when (service) {
            MobileVendorService.GMS -> fetchToken(3) // up to 3 attempts for GMS
            MobileVendorService.HMS -> TokenStorage.token
            else -> null
        } ?: return null

        return PushToken(tokenValue, service)
    }

    fun checkPlayServices(): MobileVendorService {
        val dialog = GoogleApiAvailability.getInstance()
        return when (dialog.isGooglePlayServicesAvailable(context)) {
            ConnectionResult.SUCCESS -> MobileVendorService.GMS
            // Without Google services, a token that Huawei's push service handed in makes it HMS.
            else -> if (TokenStorage.token != null) MobileVendorService.HMS else MobileVendorService.NONE
        }
    }
}
