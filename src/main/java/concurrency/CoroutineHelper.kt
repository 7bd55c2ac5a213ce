package concurrency

import kotlinx.coroutines.CancellationException
import logging.AppLogger
import retrofit2.Response

/**
 * Runs one Retrofit call for a repository: the call's response, or null when the call itself
 * failed (no connection, a body that does not parse). Cancellation is passed on.
 */
object CoroutineHelper {
    suspend fun <T> execute(call: suspend () -> Response<T>): Response<T>? =
        try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.error(e)
            null
        }
}
