package cloud.galvenor.mobile_sdk.utils

import cloud.galvenor.mobile_sdk.logger.GalvenorLogger

/**
 * Runs SDK work so that a failure inside the SDK is logged and never reaches the host app.
 */
object ExceptionHandler {

    fun <T> runCatching(defaultValue: T, block: () -> T): T = try {
        block()
    } catch (e: Throwable) {
        GalvenorLogger.e(this, "Galvenor SDK error", e)
        defaultValue
    }

    fun runCatching(block: () -> Unit) = runCatching(Unit, block)
}
