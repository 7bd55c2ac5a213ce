/*
 * A coroutine exception handler that logs the uncaught exception's localized message as an error
 * and prints its stack trace, with no other recovery.
 */
package org.koin.generated.DefaultKy;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public LoggingExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext context, Throwable th) {
        // A null localized message appears in the log as the text null.
        LoggerKt.logError("", "Caused an exception - \n" + th.getLocalizedMessage(), null, 4);
        th.printStackTrace();
    }
}
