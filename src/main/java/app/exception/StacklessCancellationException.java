package app.exception;

import java.util.concurrent.CancellationException;

import app.trace.StackTraceHolder;
import app.trace.fallback.DefaultStackTraceHolder;

public abstract class StacklessCancellationException extends CancellationException {

    public final int kind;

    public StacklessCancellationException(String message, int kind) {
        // set before super(), since the Throwable constructor already calls fillInStackTrace()
        this.kind = kind;
        super(message);
    }

    // Uses a shared stack trace instead of capturing the current one
    @Override
    public final Throwable fillInStackTrace() {
        // Kind 0 attaches an empty trace, 1 the trace from StackTraceHolder, any other value the
        // fallback one. No trace is captured for any kind.
        switch(kind) {
            case 0:
                setStackTrace(EmptyStackTrace.EMPTY);
                break;
            case 1:
                setStackTrace(StackTraceHolder.STACK);
                break;
            default:
                setStackTrace(DefaultStackTraceHolder.STACK);
                break;
        }
        return this;
    }

}
