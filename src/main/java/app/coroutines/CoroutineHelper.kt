package app.coroutines

import retrofit2.Response

/**
 * Runs the repositories' API calls. A call that throws (no connection, timeout, unreadable body)
 * yields null, which the result mappers turn into an error without a status code.
 */
object CoroutineHelper {

    suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Response<T>? =
        try {
            call()
        } catch (e: Exception) {
            null
        }
}
