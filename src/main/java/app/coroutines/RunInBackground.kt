package app.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * Runs a request off the main thread. A failed call (no connection, a timeout) gives null after a
 * log line, which the response mappers (app.network.result) turn into an error result.
 */
suspend fun <T> runInBackground(block: suspend () -> T): T? = withContext(Dispatchers.IO) {
    try {
        block()
    } catch (e: Exception) {
        AppLogger.log("runInBackground: ${e.message}")
        null
    }
}
