package org.koin.generated.DefaultKy;

public final class SecondaryNetworkLogger implements LogSink {
    public static final SecondaryNetworkLogger INSTANCE = new SecondaryNetworkLogger();

    @Override
    public void log(String message) {
        // Logs under the same tag as NetworkLogger; exceptions are swallowed.
        try {
            LoggerKt.logDebug("SID_NETWORK_LOGGER", message, false, 12);
        } catch (Exception e) {
        }
    }
}
