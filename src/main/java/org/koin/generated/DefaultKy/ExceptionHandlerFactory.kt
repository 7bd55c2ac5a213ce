/*
 * Builds a new LoggingExceptionHandler from the CoroutineExceptionHandler key on each call.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineExceptionHandler

object ExceptionHandlerFactory : () -> LoggingExceptionHandler {
    override fun invoke(): LoggingExceptionHandler {
        val key = CoroutineExceptionHandler.Key
        return LoggingExceptionHandler(key)
    }
}
