/*
 * Forwards each line from the HTTP logging interceptor to the debug log and drops any Exception
 * the logging call throws.
 */
package org.koin.generated.DefaultKy;

public final class NetworkLogger implements okhttp3.logging.HttpLoggingInterceptor.Logger {
    public static final NetworkLogger INSTANCE = new NetworkLogger();

    @Override
    public void log(String message) {
        try {
            LoggerKt.logDebug("SID_NETWORK_LOGGER", message, false, 12);
        } catch (Exception e) {
        }
    }
}
