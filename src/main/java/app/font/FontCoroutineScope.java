/*
 * Builds one coroutine scope for font work on the main dispatcher, carrying the shared handler
 * that drops uncaught exceptions.
 */
package app.font;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import app.dispatch.FontDispatcher;
import app.text.MainDispatcherHolder;

public final class FontCoroutineScope {
    public static final ExceptionHandler exceptionHandler = new ExceptionHandler(CoroutineExceptionHandler.Key);
    public final FontDispatcher dispatcherHolder;
    public final CoroutineScope scope;

    public FontCoroutineScope(FontDispatcher dispatcherHolder) {
        CoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
        this.dispatcherHolder = dispatcherHolder;
        // EmptyCoroutineContext has no Job, so the SupervisorJob gets a null parent; the scope is
        // a root, and a failing child coroutine cancels neither its siblings nor the scope.
        this.scope = CoroutineScopeKt.CoroutineScope(exceptionHandler.plus(MainDispatcherHolder.mainDispatcher).plus(coroutineContext).plus(SupervisorKt.SupervisorJob(coroutineContext.get(Job.Key))));
    }
}
