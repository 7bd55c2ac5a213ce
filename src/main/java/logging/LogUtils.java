package logging;

/**
 * Builds the parser's failure lines and logs them, with their cause, through the app's logger
 * under the caller's tag.
 */
public final class LogUtils {
    private LogUtils() {
    }

    /** prefix + the type's simple name + separator + the value + suffix. */
    public static String buildMessage(String prefix, Class<?> type, String separator, Object value, String suffix) {
        return prefix + type.getSimpleName() + separator + value + suffix;
    }

    /** As buildMessage, for the text that was to be read as the given type. */
    public static String buildMessageWithType(String prefix, Class<?> type, String separator, String text, String suffix) {
        return buildMessage(prefix, type, separator, text, suffix);
    }

    /** Logs the message and, when there is one, its cause; flag and mask are the call's default markers. */
    public static void log$default(String message, Throwable cause, String tag, boolean flag, int mask) {
        if (cause != null) {
            AppLogger.tag(tag).error(cause, message + cause);
        } else {
            AppLogger.tag(tag).e(message);
        }
    }
}
