/*
 * Coroutine exception handler that hands every uncaught throwable to AppLogger.INSTANCE.error and
 * does nothing more; the context key comes from the caller rather than being fixed in this class.
 */
package app.di6;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import logging.AppLogger;

public final class CoroutineErrorLogger extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public void handleException(CoroutineContext coroutineContext, Throwable th) {
        AppLogger.INSTANCE.error(th);
    }

    public CoroutineErrorLogger(CoroutineContext.Key key) {
        super(key);
    }
}
