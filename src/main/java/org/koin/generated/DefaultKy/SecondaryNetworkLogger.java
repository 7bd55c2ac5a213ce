/*
 * A second logger with the same tag and behaviour, sending interceptor lines to the debug log and
 * ignoring Exceptions.
 */
package org.koin.generated.DefaultKy;

public final class SecondaryNetworkLogger implements okhttp3.logging.HttpLoggingInterceptor.Logger {
    public static final SecondaryNetworkLogger INSTANCE = new SecondaryNetworkLogger();

    @Override
    public void log(String message) {
        try {
            LoggerKt.logDebug("SID_NETWORK_LOGGER", message, false, 12);
        } catch (Exception e) {
        }
    }
}
