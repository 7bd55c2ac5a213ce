/*
 * Static logging calls that take a tag plus a message or a message provider. Each one calls
 * getClass on those arguments, so passing null for any of them throws NullPointerException.
 */
package org.koin.generated.DefaultKy;

/**
 * Logging entry points; they only check their arguments and write nothing.
 */
public final class LoggerKt {
    public static void logError(String tag, String message, Throwable error, int mask) {
        tag.getClass();
        message.getClass();
    }

    public static void logInfo(String tag, String message, boolean flag, int mask) {
        tag.getClass();
        message.getClass();
    }

    public static void logDebug(String tag, String message, boolean flag, int mask) {
        tag.getClass();
        message.getClass();
    }

    public static void logLazy(String tag, kotlin.jvm.functions.Function0<?> messageProvider) {
        tag.getClass();
        messageProvider.getClass();
    }

    public static void log(String tag, String message) {
        // Forwards with a null Throwable, so it checks tag and message exactly as logWithError
        // does.
        logWithError(tag, message, null);
    }

    public static void logWithError(String tag, String message, Throwable error) {
        tag.getClass();
        message.getClass();
    }
}
